package app.actions3

import app.flow3.ErrorResult

class ThermostatPowerForwarder(
    private val owner: SessionStartup
) : suspend (ErrorResult) -> Unit {
    /** The form the Java startup builds it by (owner, completion); the completion is unused. */
    constructor(owner: SessionStartup, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)


    /**
     * Passes the error to the network client's check-and-show.
     */
    override suspend fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        networkClient.checkAndShow(errorResult)
    }
}
