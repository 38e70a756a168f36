/*
 * Refreshes the state's location-permission flag from a fresh Location permission check.
 */
package app.booking2

import permission.AudioPermission

private suspend fun ServiceBookingViewModel.suspendLocationFlagUpdate() {
    val granted = permissionChecker2.check(AudioPermission.Location).granted
    setState(state.copy(isLocationPermissionGranted = granted))
}
