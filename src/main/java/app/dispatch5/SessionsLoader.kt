package app.dispatch5

import kotlinx.coroutines.flow.collectLatest

private class HistoryCollector(private val state: ProfileViewModel) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished update when a newer fueling state arrives.
        state.router.state.fuelingState.collectLatest { sessionState -> SessionListUpdater(state).update(sessionState) }
    }
}
