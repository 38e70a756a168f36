package app.flow10

import app.flow3.ErrorResult

class ForwardToChannelContinuation(
    private val workflow: SyncWorkflow
) {

    /**
     * Errors go to the account flow of the sync workflow.
     */
    suspend operator fun invoke(value: ErrorResult) {
        workflow.tracker.handleError(value)
    }
}
