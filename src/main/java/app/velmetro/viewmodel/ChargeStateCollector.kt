package app.velmetro.viewmodel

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
