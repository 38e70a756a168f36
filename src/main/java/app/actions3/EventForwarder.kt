package app.actions3

import app.flow3.ErrorResult

/**
 * Passes each error result to the owner's network client, which decides whether to show it.
 */
class EventForwarder(private val owner: ResourceStartup) : suspend (ErrorResult) -> Unit {
    /** The form the Java startup builds it by (owner, completion); the completion is unused. */
    constructor(owner: ResourceStartup, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(item: ErrorResult) {
        owner.networkClient.checkAndShow(item)
    }
}
