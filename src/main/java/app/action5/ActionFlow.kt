package app.action5

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The request on screen: [source] holds it (null when none) for the host that shows it; the host
 * calls [complete] when the user acts on it or it times out.
 */
class ActionFlow {
    val source: MutableStateFlow<ActionRequest?> = MutableStateFlow(null)
    private var pending: CompletableDeferred<ActionOutcome>? = null

    /** Shows [request] and suspends until it is completed; a request already shown is dismissed. */
    suspend fun perform(request: ActionRequest): ActionOutcome {
        val result = CompletableDeferred<ActionOutcome>()
        synchronized(this) {
            pending?.complete(ActionOutcome.Dismiss)
            pending = result
        }
        source.emit(request)
        return try {
            result.await()
        } finally {
            synchronized(this) { if (pending === result) pending = null }
            source.compareAndSet(request, null)
        }
    }

    fun complete(outcome: ActionOutcome) {
        synchronized(this) { pending?.complete(outcome) }
    }
}
