package app.cards

import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The card removal as the payment methods' DeleteCardAction runs it (`events.execute(cardId)`): one
 * settled result of removing the card [id] from the parking account, as a flow (as ApiRouteI does for
 * an expired card).
 */
fun CardLookup.execute(id: String): Flow<SettledResult<*>> = flow {
    emit(invoke(id))
}
