package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.flow10.CombinedFlowProvider
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the source flow completes, sending each value to the view model's emitter.
 */
public suspend fun collectChargeProfile(
    source: CombinedFlowProvider,
    viewModel: ChargeLimitViewModel
) {
    val collector: ChargingUiEmitter = ChargingUiEmitter(viewModel, 0)
    (FlowHelper.toFlow(source) as Flow<Any>).collect(collector)
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class ChargeProfileCollector(private val source: CombinedFlowProvider, private val viewModel: ChargeLimitViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectChargeProfile(source, viewModel)
    }
}
