/*
 * Fetches tokens for the given handlers and routes the answer. A success is dispatched to the
 * sign-in forwarder. An error is logged with the scope's tag and its formatted stack trace, then
 * handled according to its cause.
 */
package app.status.ui

import app.auth.DetailController
import kotlinx.coroutines.CoroutineScope
import app.core.handlers.Handler
import app.core.handlers.StateException
import app.dispatch9.InputForwarder
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.messages.MessageFormatter
import app.logging.FileLogger

class ResolveStatusLambda(
    viewModel: HomeViewModel,
    items: Array<Handler>
) {
    private val statusRepository: DetailController = viewModel.statusRepository
    private val items: Array<Handler> =
        items
    private val signInService: InputForwarder = viewModel.signInService
    private val viewModel: HomeViewModel = viewModel

    suspend operator fun invoke(scope: CoroutineScope) {
        when (val deepLinkResult =
            statusRepository.fetchTokens(
                items
            )) {
            is SuccessResult -> signInService.dispatch(deepLinkResult)
            is ErrorResult -> {
                // Logging comes first, so the error is recorded whichever branch follows.
                FileLogger.writeError(
                    "*MS:" + scope.classTag(),
                    4,
                    MessageFormatter.format(deepLinkResult.cause.stackTraceToString())
                )

                // A StateException cause becomes home screen info through updateInfoState; every
                // other cause is dispatched unchanged, like a success.
                when (deepLinkResult.cause) {
                    is StateException -> viewModel.updateInfoState(deepLinkResult)
                    else -> signInService.dispatch(deepLinkResult)
                }
            }
            // The token fetch answers once, with a success or an error; there is nothing to do
            // for a loading value.
            else -> Unit
        }
    }
}
