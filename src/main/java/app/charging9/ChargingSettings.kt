package app.charging9

import app.measure.Percentage

data class ChargingSettings(
    val chargeCurrent: ChargingCurrent?,
    val plugUnlock: AutoUnlockPlug?,
    val targetChargedState: Percentage?,
) {
    companion object {
        /**
         * Allowed values run from 50 to 100 inclusive in steps of 1, 51 values in all.
         */
        val chargeCurrentRange: IntProgression = 50..100 step 1

        /** The settings before any are loaded: nothing known yet (the charge limit screen's placeholder). */
        @JvmField
        val DEFAULT: ChargingSettings = ChargingSettings(null, null, null)
    }
}
