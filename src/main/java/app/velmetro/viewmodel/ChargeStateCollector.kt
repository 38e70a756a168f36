package app.velmetro.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.toFlow
import app.delivery.DeliveryStatus
import app.flow3.SuccessResult
import app.genx.mapping.MappingFlowCollector

// Extension function for VelmetroViewModel

suspend fun VelmetroViewModel.chargeStateCollector() {
    // Check initial charge status
    val status = network.checkStatus()

    // Update charge state based on initial status
    setState(currentState.copy(
        automaticWakeUpVisible = status is SuccessResult && status.value == DeliveryStatus.Delivered
    ))

    // Collect charge state changes
    calendar.toFlow().collect(MappingFlowCollector(StateEmitter(this, 0), 4))
}

/**
 * The body above as the view model's Java launches it: `new ChargeStateCollector(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class ChargeStateCollector(
    private val viewModel: VelmetroViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.chargeStateCollector()
}
