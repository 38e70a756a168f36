package app.flow10

import app.flow3.ErrorResult

class ForwardToChannelTwoContinuation(
    private val workflow: BackgroundWorkflow
) {

    suspend operator fun invoke(value: ErrorResult) {
        // Errors go to the account flow of the background workflow.
        workflow.tracker.handleError(value)
    }
}
