package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectLoadingLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    // The form SessionLauncher builds (the view model and a continuation it does not use).
    constructor(viewModel: VehicleViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The user's profile reaches StateCollector kind 5 (product board and test drive).
        FlowHelper.asFlow(viewModel.loadingState).collect(StateCollector(viewModel, 5))
    }
}
