/*
 * Enumerates whether a send window is full or has capacity left.
 */
package technology.veltenor.cat.genx

enum class SendWindowState {
    FULL,
    CAPACITY_AVAILABLE,
}
