/*
 * Small integer conversion helpers built on Guava primitives, plus a descriptor lookup; the
 * suppression lets unwrapTarget reach internal kotlinx.serialization descriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui10

import com.google.common.primitives.Ints
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import java.util.Arrays
import java.util.Collections
import kotlin.reflect.KClass

/**
 * Non-empty input returns Guava's fixed-size list view, backed by the vararg array.
 */
fun asIntList(vararg values: Int): List<Int> =
    when (values.size) {
        0 -> Collections.emptyList()
        else -> Ints.asList(*values)
    }
/**
 * The round trip catches overflow: 2147483648L becomes -2147483648, which differs from the input,
 * so the call throws.
 */
fun Long.toIntExact(): Int {
    val result = toInt()
    require(result.toLong() == this) {
        "Out of range: $this"
    }
    return result
}
fun ByteArray.bytesToInt(): Int {
    // Reads the first four bytes big-endian and ignores any extra bytes, so [1, 2, 3, 4] gives
    // 0x01020304. Byte 0 needs no mask because shl 24 discards its sign-extended high bits.
    require(this.size >= 4) { "array too small: ${this.size} < 4" }
    return (this[0].toInt() shl 24) or
        ((this[1].toInt() and 0xFF) shl 16) or
        ((this[2].toInt() and 0xFF) shl 8) or
        (this[3].toInt() and 0xFF)
}
/**
 * Nullable wrappers are unwrapped recursively until a contextual descriptor supplies its class;
 * any other descriptor yields null.
 */
fun SerialDescriptor.unwrapTarget(): KClass<*>? =
    when (this) {
        is ContextDescriptor -> kClass
        is SerialDescriptorForNullable -> original.unwrapTarget()
        else -> null
    }
/**
 * Clamps instead of throwing: 3000000000L becomes Int.MAX_VALUE.
 */
fun Long.saturatedToInt(): Int =
    when {
        this > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
        this < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
        else -> toInt()
    }

/** Copies the backing range directly when the collection is a list from [asIntList]. */
fun Collection<Number>.toIntArray(): IntArray = Ints.toArray(this)

