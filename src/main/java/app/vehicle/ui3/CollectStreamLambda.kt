/*
 * Feeds the view model's vehicle results, wrapped in MappedFlowR, to EventHandlerLambda.
 */
package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import app.flow3.LoadableResult as Outcome
import kotlinx.coroutines.flow.collectLatest

class CollectStreamLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    // The form SessionLauncher builds (the view model and a continuation it does not use).
    constructor(viewModel: VehicleViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running for an older result when a newer one
        // arrives, so only the latest result is sure to finish.
        val results = FlowHelper.asFlow(viewModel.vehicleResults)
        (MappedFlowR(results, 0) as Flow<Outcome>).collectLatest(EventHandlerLambda(viewModel))
    }
}
