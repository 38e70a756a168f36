package app.climate4

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The two nullable flags can be unknown, while heat seats is always a definite Boolean.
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
     * Hand-written so the text starts with "State(" instead of the class name.
     */
    override fun toString(): String =
        "State(startACImmediatelyEnabled=$startACImmediatelyEnabled, heatWindowsAutomaticallyEnabled=$heatWindowsAutomaticallyEnabled, heatSeatsAutomaticallyEnabled=$heatSeatsAutomaticallyEnabled, batteryPowerLoading=$batteryPowerLoading, startACImmediatelyLoading=$startACImmediatelyLoading, heatWindowsAutomaticallyLoading=$heatWindowsAutomaticallyLoading, heatSeatsAutomaticallyLoading=$heatSeatsAutomaticallyLoading, isDemoMode=$isDemoMode, seatHeatingInfo=$seatHeatingInfo, error=$error)"
}
