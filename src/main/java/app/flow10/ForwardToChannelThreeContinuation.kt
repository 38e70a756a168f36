package app.flow10

import app.flow3.ErrorResult

class ForwardToChannelThreeContinuation(
    private val handler: ActionHandler
) {

    suspend operator fun invoke(value: ErrorResult) {
        // Errors from this handler go to its account flow.
        handler.tracker.handleError(value)
    }
}
