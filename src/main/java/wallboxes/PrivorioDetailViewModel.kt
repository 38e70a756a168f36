package wallboxes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chargingstation.api.ChargingStationRepository
import app.charging7.ChargingAction
import app.charging7.PrivoRioDetailUIState
import app.charging7.PrivorioDetailAction
import app.kola.models.ChargingStation
import app.kola.models.ChargingStatus
import app.kola.models.StartChargingSessionRequest
import app.kola.models.StopChargingSessionRequest
import app.registry.ServiceLocator
import app.welvivia.detail.ImageUrlLoader
import garrivia.ChargingImageApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.toErrorState

/**
 * The wallbox detail's view model (the wallboxes flow's "/detail", app.ui10.showUrlScreen): the wallbox [privorioId]
 * read from the charging station repository of the SDK's locator [dependencies] and shown as its detail state (its
 * status, the running session's energy, start, duration and authentication, its pictures). Retry reads it again;
 * the charging button stops the running session or starts one and reads the wallbox again; the settings button hands
 * the wallbox's id to [onOpenSettings].
 */
class PrivorioDetailViewModel(
    dependencies: ServiceLocator,
    private val privorioId: String,
    private val onOpenSettings: (Any?) -> Any?,
) : ViewModel() {
    private val repository = dependencies.resolve(ChargingStationRepository::class)
    private val imageRequest = ImageUrlLoader(dependencies.resolve(ChargingImageApi::class), 0)
    private var station: ChargingStation? = null

    private val state = MutableStateFlow(LoadingContentState(ErrorUiStateContent.Loading))
    val privorioState: StateFlow<LoadingContentState> = state

    init {
        load()
    }

    private fun load() {
        state.value = LoadingContentState(ErrorUiStateContent.Loading)
        viewModelScope.launch {
            runCatching { repository.getChargingStation(privorioId) }
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess { station = it; state.value = LoadingContentState(detailState(it)) }
                .onFailure { state.value = LoadingContentState(it.toErrorState()) }
        }
    }

    fun onUiEvent(event: PrivorioDetailAction) {
        when (event) {
            PrivorioDetailAction.Retry -> load()
            PrivorioDetailAction.OpenSettings -> onOpenSettings(privorioId)
            PrivorioDetailAction.ChargingButtonClicked -> {
                val current = station ?: return
                viewModelScope.launch {
                    runCatching {
                        // Stop or start as the button's label says (STOP_CHARGING shows the stop label);
                        // with no session to stop there is nothing to send
                        if (action(current.status) == ChargingAction.STOP_CHARGING) {
                            repository.stopCharging(StopChargingSessionRequest(current.sessionID ?: return@launch))
                        } else repository.startCharging(StartChargingSessionRequest(privorioId))
                    }.onFailure { if (it is CancellationException) throw it }.onFailure { state.value = LoadingContentState(it.toErrorState()) }.onSuccess { load() }
                }
            }
            // The session's transaction history has no screen or link in the app
            PrivorioDetailAction.OpenTransactionHistory -> Unit
        }
    }

    /** The action the wallbox's status offers, as the overview maps it. */
    private fun action(status: ChargingStatus): ChargingAction = when (status) {
        ChargingStatus.AVAILABLE, ChargingStatus.WAITING_FOR_AUTHORIZATION -> ChargingAction.AUTHORIZE_CHARGING
        ChargingStatus.CHARGING_IN_PROGRESS, ChargingStatus.PAUSE, ChargingStatus.WAITING_FOR_CHARGING -> ChargingAction.STOP_CHARGING
        ChargingStatus.CHARGING_NOT_POSSIBLE, ChargingStatus.CHARGING_PROCESS_FINISHED -> ChargingAction.CHARGING_NOT_POSSIBLE
        ChargingStatus.READY_FOR_CHARGING -> ChargingAction.READY_TO_START
        ChargingStatus.UNKNOWN -> ChargingAction.UNKNOWN
    }

    private fun detailState(station: ChargingStation): PrivoRioDetailUIState {
        val action = action(station.status)
        return PrivoRioDetailUIState(
            id = station.id,
            status = station.localizedStatus,
            name = station.name,
            isAuthorizeStopChargingSectionVisible = action == ChargingAction.STOP_CHARGING || action == ChargingAction.READY_TO_START,
            authorizeChargingButtonStatus = action,
            sessionID = station.sessionID,
            amountCharged = station.amountCharged,
            formattedStartDateTime = station.formattedStartDateTime,
            chargingTime = station.chargingTime,
            formattedAuthentication = station.formattedAuthentication,
            isChargingInProgress = station.status == ChargingStatus.CHARGING_IN_PROGRESS,
            isChargingPaused = station.status == ChargingStatus.PAUSE,
            isChargingNotPossible = station.status == ChargingStatus.CHARGING_NOT_POSSIBLE,
            privoRioInfoTitle = station.description?.title,
            privoRioInfoDescription = station.description?.text,
            isStartDateTimeVisible = station.formattedStartDateTime != null,
            isSessionIdVisible = station.sessionID != null,
            isEnergyAvailable = station.amountCharged != null,
            isDurationAvailable = station.chargingTime != null,
            isAuthenticationVisible = station.formattedAuthentication != null,
            isChargingSessionLabelVisible = station.sessionID != null,
            isInfoButtonVisible = station.description != null,
            isPollingLoading = false,
            imageRequests = station.imageIds.map { imageRequest(it) },
        )
    }
}
