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
        state.setState(state.state.copy(fuelingSessions = historyItems(value), isLoading = false))
    }
}

/**
 * The history list (route meldeNorHistory) of the feed's sessions, in the feed's order: a month's header
 * ([PaymentType.Header]) before the first session of each month, then the sessions of it ([PaymentType.Item]); a
 * session without a date goes under the month before it (SessionListUpdater puts a finished running session after
 * the first header).
 */
internal fun historyItems(sessions: List<FuelingSession>): List<SessionItem> {
    val items = ArrayList<SessionItem>()
    var month: java.time.YearMonth? = null
    for (session in sessions) {
        val sessionMonth = session.dateTime?.let { java.time.YearMonth.from(it) } ?: month
        if (sessionMonth != month || items.isEmpty()) {
            items.add(SessionItem(PaymentType.Header, sessionMonth, null))
            month = sessionMonth
        }
        items.add(SessionItem(PaymentType.Item, sessionMonth, session))
    }
    return items
}
