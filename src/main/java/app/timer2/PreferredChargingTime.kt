/*
 * Pairs an id with a time kept as plain text and an active flag.
 */
package app.timer2

data class PreferredChargingTime(
    val id: Long,
    val time: String,
    val isActive: Boolean
)
