package app.actions3

import app.flow3.ErrorResult

class ThermostatForwarder(
    private val owner: SessionStartup
) : suspend (ErrorResult) -> Unit {

    /** The form the Java startup builds it by (owner, completion); the completion is unused. */
    constructor(owner: SessionStartup, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    /**
     * Pushes the failure into the owner's cache.
     */
    override suspend fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        cache.send(errorResult)
    }
}
