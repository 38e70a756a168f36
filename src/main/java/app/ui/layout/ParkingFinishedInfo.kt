package app.ui.layout

import payment.api.LockState

/**
 * What the parking-finished card reports: handbrake (isSecure), central lock and windows.
 */
data class ParkingFinishedInfo(
    val isSecure: Boolean,
    val lockState: LockState,
    val windowState: WindowState
) {
    /** Parked securely: handbrake on, doors locked and every window closed. */
    val isParkedSecurely: Boolean
        get() = isSecure && lockState == LockState.LOCKED && windowState == WindowState.ALL_WINDOWS_CLOSED
}
