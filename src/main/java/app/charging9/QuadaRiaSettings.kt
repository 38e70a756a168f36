/*
 * Per-profile minimum and target charge levels plus reduced-current and cable-lock flags, all
 * nullable.
 */
package app.charging9

import app.measure.Percentage

data class QuadaRiaSettings(
    val minBatteryChargedState: Percentage?,
    val targetChargedState: Percentage?,
    val isReducedCurrentActive: Boolean?,
    val isCableLockActive: Boolean?,
) {
    companion object {
        /**
         * Inclusive 0 to 50 in steps of 1, so 51 values.
         */
        val chargedStateRange: IntProgression = 0..50 step 1
    }
}
