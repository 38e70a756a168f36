/*
 * Requests the location permission, then navigates to the goToMapSearchFeature held in ViewState
 * once the request returns.
 */
package app.dashboard

import permission.AudioPermission

class LocationPermissionRequester(private val viewModel: PickerViewModel) {
    suspend fun requestLocation() {
        viewModel.tracker.request(AudioPermission.Location)

        val targetScreen = viewModel.getState().goToMapSearchFeature
        viewModel.router.navigate(targetScreen)
    }
}
