/*
 * Holds when the send window last became full, as nanoTime, or null.
 */
package app.vehicle.events

data class Timestamps(
    val sendWindowFullTimestamp: Long?
)
