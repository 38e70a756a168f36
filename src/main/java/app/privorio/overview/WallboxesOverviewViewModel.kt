/*
 * Stores the loaded charging stations and publishes them through uiState, and runs its polling
 * jobs under one tag through the work manager. startPolling shows the loading state and runs a
 * single fetch, which then hands over to runPollingTimer. The charging actions set one station's
 * loading flag and rebuild the state from the stored list.
 */
package app.privorio.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose3.ComposeUtils
import app.compose3.PollingConfig
import app.util.toChargingStationsState
import app.privorio.data.ChargingStation
import app.kola.models.StartChargingSessionRequest as StartChargingRequest
import app.kola.models.StopChargingSessionRequest as StopChargingRequest
import app.privorio.data.WallboxesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

class WallboxesOverviewViewModel(
    val fetchWallboxes: suspend () -> Result<WallboxesResponse>,
    val onPrivorioSelected: (String) -> Unit,
    val onPollingLoadingChanged: (Boolean) -> Unit,
    val startCharging: suspend (StartChargingRequest) -> Result<Unit>,
    val stopCharging: suspend (StopChargingRequest) -> Result<Unit>,
    val createPollingFlow: (PollingConfig) -> Flow<Result<WallboxesResponse>>,
    private val itemMapper: (ChargingStation) -> WallboxesOverviewItem,
) : ViewModel() {

    val uiState = MutableStateFlow(LoadingContentState(ErrorUiStateContent))
    val state = uiState
    private val workManagerHolder = ComposeUtils.asFlow(this)
    fun workManager() = workManagerHolder.value
    var wallboxes = emptyList<ChargingStation>()
    /**
     * An empty list leaves the stored stations and the shown state unchanged, and only reports
     * polling loading as true.
     */
    fun updateWallboxes(list: List<ChargingStation>) {
        if (list.isEmpty()) {
            onPollingLoadingChanged(true)
        } else {
            wallboxes = list
            uiState.value = toChargingStationsState(list, itemMapper).let { LoadingContentState(it) }
        }
    }
    fun startPolling() {
        uiState.value = LoadingContentState(ErrorUiStateContent)
        workManager().start("POLLING_TAG") {
           PollingLoopLambda(this@WallboxesOverviewViewModel).run()
        }
    }

    fun runPollingTimer() {
        workManager().start("POLLING_TAG") {
            PollingTimerLambda(this@WallboxesOverviewViewModel).run()
        }
    }
    fun setPrivorioLoading(privorioId: String, isLoading: Boolean) {
        // first throws NoSuchElementException for an unknown id. The flag is set on the stored
        // station itself, so the rebuild below picks it up.
        val station = wallboxes.first { it.id == privorioId }
        station.isLoading = isLoading
        uiState.value = toChargingStationsState(wallboxes, itemMapper) .let { LoadingContentState(it) }
    }

    val pollingCount = Int.MAX_VALUE

    init {
        // Observation starts when the view model is created and lasts until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            CollectStatesLambda(this@WallboxesOverviewViewModel).run()
        }
    }
}
