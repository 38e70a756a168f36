package app.flow10

import app.flow3.ErrorResult

class ForwardToChannelThreeContinuation(
    private val handler: ActionHandler
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(handler: ActionHandler, completion: kotlin.coroutines.Continuation<*>?) : this(handler)

    /** As the retry action of withRetry: only an ErrorResult is handled. */
    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) invoke(value)
    }

    suspend operator fun invoke(value: ErrorResult) {
        // Errors from this handler go to its account flow.
        handler.tracker.handleError(value)
    }
}
