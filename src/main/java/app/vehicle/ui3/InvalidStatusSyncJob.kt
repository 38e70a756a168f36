/*
 * Resolves the latest Result from eventSource. If it is a success carrying a Vin, a new Vin goes
 * to onboardingRepository.handle; then userPreferences is cleared and collectGarage(false, true)
 * runs.
 */
package app.vehicle.ui3

import app.action3.FlowHelper
import app.mapping2.OverviewPresenter
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin

internal class InvalidStatusSyncJob(
    private val eventSource: OverviewPresenter,
    private val viewModel: VehicleViewModel
) {
    suspend fun run() {
        // A null result ends the run early, skipping the preference reset and the garage
        // collection.
        val result = FlowHelper.resolve(eventSource) as Result<*>? ?: return
        val vin = ((result as? SuccessResult<*>)?.value as Vin?)?.value
        if (vin != null) {
            viewModel.onboardingRepository.handle(Vin(vin))
        }
        viewModel.userPreferences.update(null)
        viewModel.collectGarage(false, true)
    }
}
