/*
 * Maps a raw byte to a Priority, and any byte other than 1, 2 or 3 falls back to LOW.
 */
package technology.veltenor.cat.genx.protocol

internal fun UInt8.toPriority(): Priority = when (this) {
    Priority.MIDDLE.value -> Priority.MIDDLE
    Priority.HIGH.value -> Priority.HIGH
    Priority.HIGHEST.value -> Priority.HIGHEST
    else -> Priority.LOW
}
