/*
 * An immutable snapshot of the vehicle screen. It covers subscription state, the render image,
 * lock status and button flags, a VehicleInfoState per vehicle part, view mode, the
 * play-protection dialog and the last update time.
 */
package app.vehicle

import android.net.Uri
import app.license.SubscriptionLicenseState
import app.screens2.unknownStatusItem
import app.settings8.ViewMode
import app.state5.Listener
import app.vehicle.LockState
import app.vehicle.VehicleInfoState
import java.time.OffsetDateTime

/**
 * With the defaults, the screen shows as loading, the lock buttons are hidden and disabled, and
 * doors, lights, boot and bonnet are unknown. Windows and sunroof stay null until set.
 */
data class State(
    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val render: Uri? = null,
    val status: LockState = LockState.Unavailable,
    val lockUnlockButtonVisible: Boolean = false,
    val lockUnlockButtonEnabled: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = true,
    val isEnabled: Boolean = false,
    val windowsState: VehicleInfoState? = null,
    val doorsState: VehicleInfoState = unknownStatusItem(),
    val lightsState: VehicleInfoState = unknownStatusItem(),
    val sunroofState: VehicleInfoState? = null,
    val bootState: VehicleInfoState = unknownStatusItem(),
    val bonnetState: VehicleInfoState = unknownStatusItem(),
    val viewMode: ViewMode = ViewMode.Active,
    val showPlayProtectionDialog: Boolean = false,
    val isInPlayProtection: Boolean = false,
    val playProtectionDialogTitle: String = "",
    val playProtectionDialogText: String = "",
    val playProtectionShowTurnOff: Boolean = false,
    val lastUpdateTimestamp: OffsetDateTime? = null
) : Listener {
    /**
     * Both derived flags are computed in the body from viewMode. copy() recomputes them, and
     * equals and hashCode leave them out.
     */
    val showLicenses: Boolean = this.viewMode == ViewMode.Licenses
    val isViewModeActive: Boolean = this.viewMode.isActive
}
