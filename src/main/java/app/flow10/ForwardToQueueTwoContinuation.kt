/*
 * Suspend function that passes each ErrorResult to dialogs.checkAndShow on the background
 * workflow.
 */
package app.flow10

import app.flow3.ErrorResult

class ForwardToQueueTwoContinuation(
    private val workflow: BackgroundWorkflow
) : suspend (ErrorResult) -> Unit {
    /**
     * Accepts a completion to match the two-argument form but discards it and keeps only the
     * workflow.
     */
    constructor(workflow: BackgroundWorkflow, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(workflow)


    override suspend fun invoke(value: ErrorResult) {
        workflow.dialogs.checkAndShow(value)
    }
}
