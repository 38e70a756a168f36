/*
 * Converts a Short to two big-endian bytes and back, for example 258 becomes [1, 2].
 */
@file:JvmName("ByteArrayExtensionsKt")

package technology.veltenor.cat.genx

import java.nio.ByteBuffer

public fun Short.toByteArray(): ByteArray {
    val buf = ByteBuffer.allocate(2)
    buf.putShort(this)
    return buf.array()
}

public fun ByteArray.toUShort(): UShort {
    // Any other length fails with IllegalArgumentException.
    require(size == 2) { "Byte array should be 2 but is $size" }
    return ByteBuffer.wrap(this).getShort().toUShort()
}
