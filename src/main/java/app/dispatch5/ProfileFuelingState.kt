package app.dispatch5

import app.fuel.FuelingState
import app.cards.ApiRouteR
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent
import session.SessionStateStore

/**
 * The state of the current pay-to-fuel session as the fueling profile's history follows it (SessionsLoader reads
 * `router.state.fuelingState`): the app's one [SessionStateStore], the Koin single that the session polling service
 * updates.
 */
internal val ApiRouteR.state: SessionStateStore
    get() = KoinJavaComponent.get(SessionStateStore::class.java)

/** The session's fueling state as it changes (the store's state flow). */
internal val SessionStateStore.fuelingState: StateFlow<FuelingState>
    get() = state
