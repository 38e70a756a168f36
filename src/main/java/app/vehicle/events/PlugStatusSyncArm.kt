package app.vehicle.events

import app.climate4.AirConditionerViewModel
import app.emitter.OperationRequest
import app.screens2.withOperationState

/**
 * ClickAction's kind 14 (the body of app.climate4.PlugStatusSync): applies the request's operation
 * to the air conditioner screen's state, keeping the state's fire-and-forget flag.
 */
internal fun OperationRequest.plugStatusSync(viewModel: AirConditionerViewModel, request: OperationRequest) {
    val state = viewModel.getState()
    viewModel.setState(state.withOperationState(viewModel.appSettings, request.operation, state.isFireAndForgetEnabled))
}
