/*
 * Loads a dealer by id through the service client, with DealerFetch building the request, and
 * hands every emitted event to DealerAction, which updates the session state and navigator.
 */
package app.dealer

import app.action3.Producer
import app.flow3.UiEvent
import app.session.ServiceContext
import app.session.SessionResetter
import app.actions.ModuleLambda
import app.session.DealerFetch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class SearchInvoker(
    val repository: ServiceContext,
    val callback: SessionResetter
) : (String) -> Flow<UiEvent<*>> {
    override fun invoke(input: String): Flow<UiEvent<*>> {
        // onEach runs DealerAction on each event before downstream collectors receive it.
        return repository.client.callMapped({ DealerFetch(repository, input) }, ModuleLambda(19), null).onEach(DealerAction(this))
    }

    /** The dealer of [dealerId] (DealersApi's dealer mapped to the app's Dealer), loaded afresh. */
    fun fetch(dealerId: String): Flow<UiEvent<*>> = invoke(dealerId)
}
