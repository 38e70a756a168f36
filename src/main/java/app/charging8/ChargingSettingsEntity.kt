/*
 * Holds the charging-settings columns that are embedded in a charging row.
 */
package app.charging8

data class ChargingSettingsEntity(
    val chargeCurrent: String?,
    val plugUnlock: String?,
    val targetChargedState: Int?
)
