/*
 * Adapts one OperationRequest into a suspending block over a CoroutineScope, so it can be run
 * wherever such a block is launched; invoke and run take the same path.
 */
package app.flow.map

import app.emitter.OperationRequest
import app.ui9.handleOperationRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ActionRunner(
    private val operation: OperationRequest,
    private val viewModel: VentilationViewModel
) : suspend (CoroutineScope) -> Unit {
    // ObserveSession launches it with a trailing completion argument, which is not needed here.
    constructor(operation: OperationRequest, viewModel: VentilationViewModel, completion: Continuation<*>?) : this(operation, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Passes four view-model dependencies and the caller's scope, in this order, to
        // handleOperationRequest.
        operation.handleOperationRequest(
            viewModel.resourceProvider,
            viewModel.navigator,
            viewModel.analyticsTracker,
            viewModel.stringResource,
            scope
        )
    }
}
