/*
 * Collects the chips view model's currentLocation, made a flow by FlowHelper.asFlow, into a
 * ViewModelFlowAdapter over that view model.
 */
package app.places3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

class CollectRoutesLambda(
    private val viewModel: ChipsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.currentLocation).collect(ViewModelFlowAdapter(viewModel, 1))
    }
}
