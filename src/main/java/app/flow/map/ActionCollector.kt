package app.flow.map

import app.emitter.OperationRequest
import kotlinx.coroutines.CoroutineScope
import app.ble.CallbackInvoker
import app.ui9.ChargeStatusHelper

class ActionCollector(
    private val sessionSource: OperationRequest,
    private val viewModel: ControlViewModel
) {
    @JvmName(name = "invoke")
    suspend operator fun invoke(scope: CoroutineScope) {
        // The request's state picks the step (ChargeStatusHelper.handleState); with nothing to do,
        // CallbackInvoker kind 18 notes an unavailable climate plan; collection runs in the given scope.
        ChargeStatusHelper.handleState(sessionSource, viewModel.actionExecutor, viewModel.eventHandler, viewModel.requestHandler, viewModel.repository, scope, onNoAction = {
            CallbackInvoker(18, viewModel, sessionSource)()
        })
    }
}
