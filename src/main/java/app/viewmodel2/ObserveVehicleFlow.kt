package app.viewmodel2

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ObserveVehicleFlow(
    private val viewModel: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    // PlayerViewModel and LaunchDispatcher build it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    /**
     * Runs until the scope is cancelled, forwarding every analytics value to an ActionCollector
     * with kind 3.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val analytics = viewModel.analytics
        val source = FlowHelper.toFlow(analytics) as Flow<Any?>
        val action = ActionCollector(viewModel, 3)
        source.collect(action)
    }
}
