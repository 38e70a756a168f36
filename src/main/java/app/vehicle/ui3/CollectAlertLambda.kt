/*
 * Collects the view model's alertVisible values into StateCollector kind 1, which copies each one
 * into showAlert.
 */
package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

class CollectAlertLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.alertVisible).collect(StateCollector(viewModel, 1))
    }
}
