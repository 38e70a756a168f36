/*
 * Holds the charge-mode columns, where the available modes are stored as one comma-joined string.
 */
package app.charging8

data class ChargeModeSettingsEntity(
    val availableChargeModes: String?,
    val preferredChargeMode: String?
)
