/*
 * Snapshots the view model's state, checks Location through locationChecker, then stores the
 * granted flag on a copy of that snapshot.
 */
package app.contact

import permission.AudioPermission

class StateRefresher(
    private val viewModel: DealerViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        val permissionResult = viewModel.locationChecker.check(AudioPermission.Location)
        val granted = permissionResult.granted
        viewModel.updateState(state.copy(isLocationPermissionGranted = granted))
    }
}
