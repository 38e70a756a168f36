package app.flow10

import kotlin.coroutines.Continuation

import app.flow3.ErrorResult

class ForwardToChannelContinuation(
    private val workflow: SyncWorkflow
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(workflow: SyncWorkflow, completion: Continuation<*>?) : this(workflow)

    /** As the retry action of withRetry: [value] is the ErrorResult. */
    override suspend fun invoke(value: Any?) = invoke(value as ErrorResult)


    /**
     * Errors go to the account flow of the sync workflow.
     */
    suspend operator fun invoke(value: ErrorResult) {
        workflow.tracker.handleError(value)
    }
}
