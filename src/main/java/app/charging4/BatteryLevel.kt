/*
 * A battery reading: a text value and an optional level range.
 */
package app.charging4

data class BatteryLevel(
    val value: String,
    val level: BatteryLevelRange?
) : Battery()
