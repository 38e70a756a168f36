package app.flow.map

import app.emitter.OperationRequest
import kotlinx.coroutines.CoroutineScope

class ActionCollector(
    private val sessionSource: OperationRequest,
    private val viewModel: ControlViewModel
) {
    @JvmName(name = "invoke")
    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback passes result, status and type to the invoker unchanged; collection runs in
        // the given scope.
        sessionSource.handleState(viewModel.actionExecutor,viewModel.statusProvider,viewModel.stateStore,viewModel.repository,scope,{ result, status, type ->
            viewModel.callbackInvoker.invokeCallback(
                result,
                status,
                type
            )
        })
    }
}
