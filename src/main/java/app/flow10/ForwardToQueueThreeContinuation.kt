package app.flow10

import app.flow3.ErrorResult

class ForwardToQueueThreeContinuation(
    private val handler: ActionHandler
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(handler: ActionHandler, completion: kotlin.coroutines.Continuation<*>?) : this(handler)

    /** As the error handler of createStateFlow: only an ErrorResult is handled. */
    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) invoke(value)
    }

    suspend operator fun invoke(value: ErrorResult) {
        // Errors from this handler go to its dialog flow.
        handler.dialogs.checkAndShow(value)
    }
}
