package app.charging4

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
