/*
 * Converts a Boolean to a single byte: true becomes 1, false becomes 0.
 */
package technology.veltenor.cat.genx.services.kes

fun Boolean.toByte(): Byte {
    return if (this) 1 else 0
}
