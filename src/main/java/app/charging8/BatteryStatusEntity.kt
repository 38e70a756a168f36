/*
 * Holds the battery columns that are embedded in a charging row.
 */
package app.charging8

data class BatteryStatusEntity(
    val currentChargedState: Int?,
    val cruisingRangeElectric: Int?
)
