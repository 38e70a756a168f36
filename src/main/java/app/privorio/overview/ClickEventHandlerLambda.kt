/*
 * Routes each overview event to the view model: retry restarts polling, back reports polling
 * loading as false, start and stop charging run their actions, and details looks up the loaded
 * station and reports its id.
 */
package app.privorio.overview

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Handles a single event coming from the wallboxes overview.
 */
class ClickEventHandlerLambda(private val event: WallboxesOverviewEvent, private val viewModel: WallboxesOverviewViewModel) {
    fun run() {
            when (event) {
                is OnRetryClick -> viewModel.startPolling()

                is OnBackClick -> viewModel.onPollingLoadingChanged(false)

                is OnStartChargingClick -> {
                    // Launched so that run returns at once, and the charging call with its delays
                    // is cancelled together with viewModelScope.
                    viewModel.viewModelScope.launch {
                        StartChargingLambda(viewModel, event.id).run()
                    }
                }

                is OnStopChargingClick -> {
                    viewModel.viewModelScope.launch {
                        StopChargingLambda(viewModel, event.id).run()
                    }
                }

                is OnDetailsClick -> {
                    // first throws NoSuchElementException if no loaded privorio has this id.
                    val station = viewModel.wallboxes.first { it.id == event.id }
                    viewModel.onPrivorioSelected(station.id)
                }
            }
        }
}
