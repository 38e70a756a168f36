/*
 * Charging options for display, each nullable, with charge-level bounds taken from
 * QuadaRiaSettings.
 */
package app.charging4

import app.charging9.QuadaRiaSettings

data class ChargingSettings(
    val chargeLimit: String?,
    val isCableLockActive: Boolean?,
    val isReducedCurrentActive: Boolean?,
    val minChargeLevel: Int?
) {
    companion object {
        /**
         * Both bounds are the first and last values of chargedStateRange.
         */
        val MIN_CHARGE_LEVEL = QuadaRiaSettings.chargedStateRange.first
        val MAX_CHARGE_LEVEL = QuadaRiaSettings.chargedStateRange.last
    }
}
