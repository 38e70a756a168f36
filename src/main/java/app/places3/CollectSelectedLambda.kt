/*
 * Collects the chips view model's mapState, made a flow by FlowHelper.asFlow, into a
 * ViewModelFlowAdapter over that view model.
 */
package app.places3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

class CollectSelectedLambda(
    private val viewModel: ChipsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.mapState).collect(ViewModelFlowAdapter(viewModel, 3))
    }
}
