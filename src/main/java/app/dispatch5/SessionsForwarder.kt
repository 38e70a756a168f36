package app.dispatch5

import app.cards.CardEventSource

/**
 * Forwards every card event to SessionsCollector until the source flow completes.
 */
internal class SessionsForwarder(private val source: CardEventSource, private val state: ProfileViewModel) {
    internal suspend operator fun invoke() {
        source.execute(Unit).collect(SessionsCollector(state))
    }
}
