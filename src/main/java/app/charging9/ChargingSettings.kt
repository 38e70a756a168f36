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

        /**
         * The limit range the charge limit screen starts with (ChargeLimitState.limitRange): the
         * allowed values above, 50 to 100.
         */
        @JvmField
        val DEFAULT: IntRange = chargeCurrentRange.first..chargeCurrentRange.last
    }
}
