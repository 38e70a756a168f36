/*
 * Offered charge modes and the preferred one, both nullable.
 */
package app.charging9

data class ChargeModeSettings(
    val availableChargeModes: List<ChargeMode>?,
    val preferredChargeMode: ChargeMode?,
)
