package app.dispatch5

import kotlinx.coroutines.flow.collectLatest

private class HistoryCollector(private val state: ProfileViewModel) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished update when a newer fueling state arrives.
        state.router.state.fuelingState.collectLatest { sessionState -> SessionListUpdater(state).update(sessionState) }
    }
}

/**
 * The session history's load as ProfileViewModel (Java) starts it: HistoryCollector's collection, the continuation not
 * yet bound.
 */
internal class SessionsLoader(
    private val state: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = HistoryCollector(state)()
}
