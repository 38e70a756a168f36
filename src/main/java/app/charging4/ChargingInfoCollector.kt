package app.charging4

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every value from the charging repository's flow into the view model.
 */
class ChargingInfoCollector(
    private val viewModel: ChargingSessionViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches it with a trailing completion argument, which is not needed here.
    constructor(viewModel: ChargingSessionViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collectInfo()
    private val vm = viewModel

    suspend fun collectInfo() {
        // Suspends until the flow completes or the calling coroutine is cancelled. The 13 is
        // passed through to EventCollector as given.
        FlowHelper.toFlow(vm.chargingRepository).collect(EventCollector(viewModel, 13))
    }
}
