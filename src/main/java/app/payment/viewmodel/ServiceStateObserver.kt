package app.payment.viewmodel

import app.action3.toFlow
import app.screens2.withMinimumLoading

class ServiceStateObserver(private val state: SessionViewModel) {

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
