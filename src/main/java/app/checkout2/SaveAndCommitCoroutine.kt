package app.checkout2

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import logging.Logger

private suspend fun CheckoutViewModel.saveAndCommitCoroutine(scope: CoroutineScope) {
    // The mutex keeps concurrent callers from interleaving their loading flag updates.
    mutex.withLock {
        setState(currentState().copy(isLoading = true))
        // A failure while collecting is only logged; the loading flag is cleared either way.
        runCatching {
            FlowHelper.toFlow(cartRepo).collect { startPolling() }
        }.exceptionOrNull()?.let { error ->
            Logger.log(null, scope) { error.toString() }
        }
        // Reached after success or logged failure, so loading never stays true here.
        setState(currentState().copy(isLoading = false))
    }
}
