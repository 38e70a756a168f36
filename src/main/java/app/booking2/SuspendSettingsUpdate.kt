/*
 * Snapshots the state before the suspending Location permission check, then stores that snapshot
 * with the granted flag replaced.
 */
package app.booking2

import permission.AudioPermission

private suspend fun ServiceBookingViewModel.suspendSettingsUpdate() {
    val settings = this.state
    val granted =
        this.permissionChecker2.check(AudioPermission.Location).granted
    this.setState(settings.copy(isLocationPermissionGranted = granted))
}
