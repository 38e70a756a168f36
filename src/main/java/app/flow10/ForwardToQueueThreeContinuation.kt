package app.flow10

import app.flow3.ErrorResult

class ForwardToQueueThreeContinuation(
    private val handler: ActionHandler
) {

    suspend operator fun invoke(value: ErrorResult) {
        // Errors from this handler go to its dialog flow.
        handler.dialogs.checkAndShow(value)
    }
}
