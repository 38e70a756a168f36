package app.dispatch5

import app.fuel.FuelingSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps ProfileViewModel.items in step with the card sessions feed: each emission replaces the
 * held sessions (SessionCompleter looks a session up there by id).
 */
internal class SessionsCollector(private val state: ProfileViewModel) : FlowCollector<List<FuelingSession>> {
    override suspend fun emit(value: List<FuelingSession>) {
        state.items = value
    }
}
