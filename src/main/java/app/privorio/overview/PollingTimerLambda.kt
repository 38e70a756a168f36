/*
 * Builds a polling config from the view model's count and a five-second interval, then collects
 * the flow it yields, replacing the wallbox list on each success.
 */
package app.privorio.overview

import app.compose3.PollingConfig
import app.state.emitTo
import ui.loadingcontent.PaymentResult
import kotlin.time.Duration.Companion.seconds

/** Collects the polling flow and feeds each result into the overview state. */
class PollingTimerLambda(private val viewModel: WallboxesOverviewViewModel) {
    suspend fun run() {
        var isFirstResult = true
        PollingConfig(
            viewModel.pollingCount,
            5L.seconds,
        ).let { config ->
            viewModel.createPollingFlow(config)
        }.collect { result ->
            result
                .onSuccess { viewModel.updateWallboxes(it.wallboxes) }
                .onFailure {
                    // Only a failed first emission becomes the error state; later failures are
                    // dropped, so the last loaded list stays on screen.
                    if (isFirstResult) PaymentResult.toErrorState(it).emitTo(viewModel.uiState, null)
                }
            isFirstResult = false
        }
    }
}
