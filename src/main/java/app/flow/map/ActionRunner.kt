package app.flow.map

import app.emitter.OperationRequest
import app.presentation.executeOperation
import kotlinx.coroutines.CoroutineScope

class ActionRunner(
    private val operation: OperationRequest,
    private val viewModel: VentilationViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // The scope is passed in, so work started by the operation lives as long as that scope.
        operation.executeOperation(
            viewModel.actionExecutor,
            viewModel.actionResolver,
            viewModel.requestHandler,
            viewModel.stringResource,
            scope
        )
    }
}
