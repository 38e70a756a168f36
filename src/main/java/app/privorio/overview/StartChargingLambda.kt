/*
 * Starts charging one privorio while its button shows loading, then resumes the polling timer.
 */
package app.privorio.overview

import app.kola.models.StartChargingSessionRequest as StartChargingRequest
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/** Marks the privorio as loading, starts charging and restarts the polling timer afterwards. */
class StartChargingLambda(private val viewModel: WallboxesOverviewViewModel, private val privorioId: String) {
    suspend fun run() {
        viewModel.setPrivorioLoading(privorioId, true)

        viewModel.workManager().enqueue("POLLING_TAG")

        // On success this waits five seconds before the timer restarts; on failure it clears the
        // loading flag at once. The timer restarts in both cases.
        viewModel.startCharging(StartChargingRequest(privorioId))
            .onSuccess { delay(5.seconds) }
            .onFailure { viewModel.setPrivorioLoading(privorioId, false) }

        viewModel.runPollingTimer()
    }

}
