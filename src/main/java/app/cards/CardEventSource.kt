package app.cards

import app.delivery.SessionSource
import app.fuel.FuelingSession
import kotlinx.coroutines.flow.Flow

/**
 * The payment-card sessions feed ProfileViewModel observes: each emission is the current list of
 * fueling sessions paid with the user's cards. It is bound as the screen's SessionSource.
 */
interface CardEventSource : SessionSource {
    fun execute(params: Unit): Flow<List<FuelingSession>>
}
