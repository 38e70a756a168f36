package app.remotestop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.session.VehicleEvent
import app.registry.ServiceLocator
import app.ui9.toUiResult
import app.veltelio.ChargingStatusRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.toErrorState

/**
 * The remote stop of a public charging session at the charge point [evseId], over the headless charging repository:
 * the point's active session is fetched as the view model starts, and stopping it ends the screen.
 */
class RemoteStopViewModel(
    private val evseId: String,
    private val repository: ChargingStatusRepository,
) : ViewModel() {

    /** The view model of the feature's locator (its headless charging repository). */
    constructor(evseId: String, locator: ServiceLocator) : this(evseId, locator.resolve(ChargingStatusRepository::class))

    private val stateFlow = MutableStateFlow(
        RemoteStopUiState(
            evseId = evseId,
            chargingSession = null,
            error = null,
            isFetchingChargingSession = true,
            isTryingToStopCharging = false,
            chargingSessionStopped = false,
        ),
    )

    val state: StateFlow<RemoteStopUiState> = stateFlow.asStateFlow()

    init {
        fetchChargingSession()
    }

    /** Fetches the sessions; the active one at this charge point is the one shown (none when there is none). */
    fun fetchChargingSession() {
        stateFlow.update { it.copy(isFetchingChargingSession = true, error = null) }
        viewModelScope.launch {
            repository.statusRequest().toUiResult()
                .onSuccess { response ->
                    val session = response.sessions.firstOrNull { it.evseId == evseId && it.status == VehicleEvent.ACTIVE }
                    stateFlow.update { it.copy(chargingSession = session, isFetchingChargingSession = false) }
                }
                .onFailure { e ->
                    stateFlow.update { it.copy(error = toErrorState(e), isFetchingChargingSession = false) }
                }
        }
    }

    /** Stops the session shown; a success marks it stopped (the screen is done), a failure shows its error. */
    fun stopCharging() {
        val session = stateFlow.value.chargingSession ?: return
        stateFlow.update { it.copy(isTryingToStopCharging = true, error = null) }
        viewModelScope.launch {
            repository.stopSession(session.id)
                .onSuccess { stateFlow.update { it.copy(isTryingToStopCharging = false, chargingSessionStopped = true) } }
                .onFailure { e -> stateFlow.update { it.copy(isTryingToStopCharging = false, error = toErrorState(e)) } }
        }
    }

    fun uiEvent(event: RemoteStopEvent) {
        when (event) {
            RemoteStopEvent.StopCharging -> stopCharging()
            RemoteStopEvent.Retry -> fetchChargingSession()
            RemoteStopEvent.ErrorDismissed -> stateFlow.update { it.copy(error = null) }
        }
    }
}
