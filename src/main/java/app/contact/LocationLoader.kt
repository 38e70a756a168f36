/*
 * Checks the Location permission through the view model's permissionChecker and writes the granted
 * flag into its state, leaving every other field unchanged.
 */
package app.contact

import permission.AudioPermission

class LocationLoader(
    private val viewModel: DealerViewModel
) {
    suspend operator fun invoke() {
        val permissionResult = viewModel.permissionChecker.check(AudioPermission.Location)
        val granted = permissionResult.granted
        val state = viewModel.state
        viewModel.updateState(state.copy(isLocationPermissionGranted = granted))
    }
}
