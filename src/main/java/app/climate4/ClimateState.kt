/*
 * Holds the climate screen's settings as one immutable value: enabled flags, per-setting loading
 * flags, demo mode, a seat-heating integer and an optional error. As a data class it gets equality
 * and a Kotlin copy from its fields. The companion's static copy gives Java callers the same
 * per-field choice through a bit mask.
 */
package app.climate4

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The AC and window Enabled flags may be null while heatSeatsAutomaticallyEnabled may not, so
 * readers of those two must handle null.
 */
data class ClimateState(
    val startACImmediatelyEnabled: Boolean?,
    val heatWindowsAutomaticallyEnabled: Boolean?,
    val heatSeatsAutomaticallyEnabled: Boolean,
    val batteryPowerLoading: Boolean,
    val startACImmediatelyLoading: Boolean,
    val heatWindowsAutomaticallyLoading: Boolean,
    val heatSeatsAutomaticallyLoading: Boolean,
    val isDemoMode: Boolean,
    val seatHeatingInfo: Int,
    val error: ErrorInfo?
) : Listener {
    /**
     * Prints under the name State rather than the class name, listing all ten fields in
     * declaration order.
     */
    override fun toString(): String =
        "State(startACImmediatelyEnabled=$startACImmediatelyEnabled, heatWindowsAutomaticallyEnabled=$heatWindowsAutomaticallyEnabled, heatSeatsAutomaticallyEnabled=$heatSeatsAutomaticallyEnabled, batteryPowerLoading=$batteryPowerLoading, startACImmediatelyLoading=$startACImmediatelyLoading, heatWindowsAutomaticallyLoading=$heatWindowsAutomaticallyLoading, heatSeatsAutomaticallyLoading=$heatSeatsAutomaticallyLoading, isDemoMode=$isDemoMode, seatHeatingInfo=$seatHeatingInfo, error=$error)"

    /**
     * Worked example: mask 513 (bits 0 and 9) keeps the state's startACImmediatelyEnabled and
     * error and takes the other eight fields from the arguments. Mask 0 builds entirely from the
     * arguments, and 1023 returns a value equal to state.
     */
    companion object {
        /**
         * The copy that Java callers make with a mask: a set bit keeps that field of [state]
         * (bit 0 startACImmediatelyEnabled ... bit 9 error, in declaration order), a clear bit
         * takes the argument.
         */
        @JvmStatic
        fun copy(
            state: ClimateState,
            startACImmediatelyEnabled: Boolean?,
            heatWindowsAutomaticallyEnabled: Boolean?,
            heatSeatsAutomaticallyEnabled: Boolean,
            batteryPowerLoading: Boolean,
            startACImmediatelyLoading: Boolean,
            heatWindowsAutomaticallyLoading: Boolean,
            heatSeatsAutomaticallyLoading: Boolean,
            isDemoMode: Boolean,
            seatHeatingInfo: Int,
            error: ErrorInfo?,
            mask: Int,
        ): ClimateState = ClimateState(
            if (mask and 1 != 0) state.startACImmediatelyEnabled else startACImmediatelyEnabled,
            if (mask and 2 != 0) state.heatWindowsAutomaticallyEnabled else heatWindowsAutomaticallyEnabled,
            if (mask and 4 != 0) state.heatSeatsAutomaticallyEnabled else heatSeatsAutomaticallyEnabled,
            if (mask and 8 != 0) state.batteryPowerLoading else batteryPowerLoading,
            if (mask and 16 != 0) state.startACImmediatelyLoading else startACImmediatelyLoading,
            if (mask and 32 != 0) state.heatWindowsAutomaticallyLoading else heatWindowsAutomaticallyLoading,
            if (mask and 64 != 0) state.heatSeatsAutomaticallyLoading else heatSeatsAutomaticallyLoading,
            if (mask and 128 != 0) state.isDemoMode else isDemoMode,
            if (mask and 256 != 0) state.seatHeatingInfo else seatHeatingInfo,
            if (mask and 512 != 0) state.error else error,
        )
    }
}
