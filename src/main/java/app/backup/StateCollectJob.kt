/*
 * Resolves the navigator, casts it to a Flow and collects it into StateCollector with kind 2.
 */
package app.backup

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

class StateCollectJob(private val viewModel: VehicleServicesViewModel) {
    suspend fun run() {
        (FlowHelper.resolve(viewModel.navigator) as Flow<*>).collect(StateCollector(viewModel, 2))
    }
}
