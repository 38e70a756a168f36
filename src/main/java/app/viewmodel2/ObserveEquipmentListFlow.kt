package app.viewmodel2

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ObserveEquipmentListFlow(
    private val viewModel: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    // PlayerViewModel and LaunchDispatcher build it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    /**
     * Collects the resources flow until the calling scope is cancelled, handing each value to an
     * ActionCollector with kind 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val delegate = viewModel.resources
        val source = FlowHelper.toFlow(delegate) as Flow<Any?>
        val action = ActionCollector(viewModel, 0)
        source.collect(action)
    }
}
