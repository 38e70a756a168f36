/*
 * Coroutine block for ProfileViewModel that executes the card event source with Unit and collects
 * its flow into a SessionsCollector. It suspends until that flow ends.
 */
package app.dispatch5

import app.cards.CardEventSource
import app.delivery.SessionSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class SessionsForwarder(private val source: CardEventSource, private val state: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    /** As ProfileViewModel (Java) builds it: the screen's SessionSource is the card sessions feed. */
    constructor(source: SessionSource, state: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(source as CardEventSource, state)

    /**
     * The scope is ignored: both entry points run the same collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    internal suspend operator fun invoke() {
        source.execute(Unit).collect(SessionsCollector(state))
    }
}
