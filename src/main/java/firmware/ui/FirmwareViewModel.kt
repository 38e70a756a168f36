/*
 * Holds the firmware screen's loading, content or error state in a StateFlow and fills it from a
 * repeating config poll that runs under one task-manager tag. Each poll caches the latest config
 * and publishes its UI state. sendAndHandle uses that cached config to roll the toggle back when a
 * send fails. restartWith stops polling, runs a block and resumes polling only if the block
 * returns true. An observer started in init collects the state through two callbacks.
 */
package firmware.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import firmware.data.Battery
import firmware.mapping.toUiState
import firmware.models.ChargingStationFirmwareResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.toErrorState
import app.compose3.UrlLauncherLambda
import util.lazyTaskManager

private const val DATA_POLLING_TAG: String = "DATA_POLLING_TAG"

internal class FirmwareViewModel(
    val loadConfig: LoadConfigLambda,
    val submitAction: SendTextLambda,
    val sendAction: SendRequestLambda,
    val reporter: UrlLauncherLambda,
) : ViewModel() {
    var config: ChargingStationFirmwareResponse? = null

    val maxRetries: Int = Int.MAX_VALUE
    val state = MutableStateFlow(LoadingContentState(ErrorUiStateContent.Loading))
    val uiState: StateFlow<LoadingContentState> = state.asStateFlow()

    /**
     * Created on first use: whichever of startPolling, stopPolling or restartWith runs first
     * creates it.
     */
    private val taskManagerLazy = lazyTaskManager(this)

    init {
        viewModelScope.launch(block = ObserveStateLambda(this))
    }

    fun startPolling() {
        state.update {
            LoadingContentState(value = ErrorUiStateContent.Loading)
        }
        // stopPolling and restartWith cancel this task by the same tag.
        taskManagerLazy.value.launchTask(DATA_POLLING_TAG, block = PollStatusLambda(this))
    }

    /** Stops the polling that [startPolling] started (the screen left). */
    fun stopPolling() {
        taskManagerLazy.value.cancelTask(DATA_POLLING_TAG)
    }

    suspend fun sendAndHandle(enable: Boolean) {
        sendAction(Battery(autoUpdate = enable))
            .onFailure {
                // With no config cached yet, the failure changes nothing, so a Loading state set
                // before the send stays on screen.
                val currentConfig = config ?: return
                // On failure, rebuild the UI state from the last config and
                // force the automatic toggle back to its old value.
                val rollbackUi = currentConfig.toUiState().copy(
                    automaticUpdatesEnabled = !enable,
                    automaticUpdatesStatus = EventData.FAILURE,
                )
                state.update { LoadingContentState(value = rollbackUi) }
            }
    }

    fun handleError(e: Throwable) {
        state.update { LoadingContentState(value = e.toErrorState()) }
    }

    /**
     * Stops polling, runs [block] and restarts polling if it succeeded.
     */
    fun restartWith(block: suspend CoroutineScope.() -> Boolean) {
        taskManagerLazy.value.cancelTask(DATA_POLLING_TAG)
        // Polling is cancelled first and is only restarted by AwaitAndResetLambda once the block
        // returns true; if the block returns false, polling stays stopped.
        viewModelScope.launch(block = AwaitAndResetLambda(this, block))
    }
}
