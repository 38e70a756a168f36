package session

import app.fuel.FuelingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the current pay-to-fuel session, shared by the polling service and the screens.
 */
class SessionStateStore {
    private val current = MutableStateFlow(FuelingState.Created)
    val state: StateFlow<FuelingState> = current.asStateFlow()

    fun update(state: FuelingState) {
        current.value = state
    }
}
