package app.payment.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.toFlow
import app.screens2.withMinimumLoading

class ServiceStateObserver(private val state: SessionViewModel) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        state: SessionViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(state)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = observe()


    /**
     * Suspends while the gateway flow emits; each emission reaches handleRemoteRequest after
     * withMinimumLoading.
     */
    suspend fun observe() {
        state.gateway.toFlow()
            .withMinimumLoading()
            .collect(state::handleRemoteRequest)
    }
}
