/*
 * Resolves serviceStateSource, casts the result to a Flow and hands it to FlowUtils.collectFlow.
 */
package app.backup

import app.action3.FlowHelper
import app.collect.FlowUtils
import kotlinx.coroutines.flow.Flow

class CollectInfoJob(private val viewModel: VehicleServicesViewModel) {
    suspend fun run() {
        val flow = FlowHelper.resolve(viewModel.serviceStateSource) as Flow<*>
        FlowUtils.collectFlow(flow)
    }
}
