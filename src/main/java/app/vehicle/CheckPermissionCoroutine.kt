/*
 * Awaits a flag from the results store, stores it as the silent-notify loading state, and only
 * when it is true collects location updates.
 */
package app.vehicle

import app.action3.toFlow

internal class CheckPermissionCoroutine(
    private val viewModel: DeviceSecurityViewModel
) {

    suspend operator fun invoke() {
        val enabled = viewModel.resultsStore.await(Unit)
        // The state is set before collecting because collect suspends until the location flow
        // ends.
        viewModel.setState(viewModel.value.copy(isNotifySilentLoading = enabled))

        if (enabled) {
            // the second argument selects the collector variant
            viewModel.locationProvider.toFlow().collect(VehicleFlowCollector(viewModel, 1))
        }
    }

}
