/*
 * Suspend function that passes each ErrorResult to dialogs.checkAndShow on the sync workflow.
 */
package app.flow10

import app.flow3.ErrorResult

class ForwardToQueueContinuation(
    private val workflow: SyncWorkflow
) : suspend (ErrorResult) -> Unit {
    /**
     * Accepts a completion to match the two-argument form but discards it and keeps only the
     * workflow.
     */
    constructor(workflow: SyncWorkflow, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(workflow)


    override suspend fun invoke(value: ErrorResult) {
        workflow.dialogs.checkAndShow(value)
    }
}
