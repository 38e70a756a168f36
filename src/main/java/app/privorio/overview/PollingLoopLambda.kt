package app.privorio.overview

import app.state.emitTo
import kotlinx.coroutines.delay
import ui.loadingcontent.PaymentResult
import kotlin.time.Duration.Companion.seconds

/** Fetches the wallboxes once and, if there are any, starts the polling timer after five seconds. */
class PollingLoopLambda(private val viewModel: WallboxesOverviewViewModel) {
    suspend fun run() {
        viewModel.fetchWallboxes()
            .onSuccess {
                viewModel.updateWallboxes(it.wallboxes)

                // With an empty list no timer is started; updateWallboxes reports that case
                // through onPollingLoadingChanged instead.
                if (it.wallboxes.isNotEmpty()) {
                    // Waits five seconds so the first timed poll does not repeat the fetch just
                    // made.
                    delay(5L.seconds)
                    viewModel.runPollingTimer()
                }
            }
            .onFailure { PaymentResult.toErrorState(it).emitTo(viewModel.uiState, null) }
    }
}
