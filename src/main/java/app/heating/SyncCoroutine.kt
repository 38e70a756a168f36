/*
 * Passes the request and the view model's status, error, timer and string dependencies to
 * handleState, along with an ActionTask and a LambdaDispatcher, both built with code 19 for this
 * request and view model.
 */
package app.heating

import tordelin.connection.ActionTask
import app.compose.LambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import app.emitter.OperationRequest
import tasks.handleState

suspend fun SyncCoroutine(
    request: OperationRequest,
    viewModel: HeatingViewModel,
    scope: CoroutineScope
) {
    handleState(
        request,
        viewModel.statusRepository,
        viewModel.errorHandler,
        viewModel.timerRepository,
        viewModel.stringResources,
        scope,
        ActionTask(19, viewModel, request),
        LambdaDispatcher(19, request, viewModel)
    )
}
