package app.privorio.overview

import app.kola.models.StopChargingSessionRequest as StopChargingRequest

/** Marks the privorio as loading and stops charging; on failure resets the flag and restarts the polling timer. */
class StopChargingLambda(private val viewModel: WallboxesOverviewViewModel, private val privorioId: String) {
    suspend fun run() {
        viewModel.setPrivorioLoading(privorioId, true)

        // On success nothing is restarted here; the loading flag stays set until later updates
        // replace the privorio list.
        viewModel.stopCharging(StopChargingRequest(privorioId))
            .onFailure {
                viewModel.setPrivorioLoading(privorioId, false)
                viewModel.runPollingTimer()
            }
    }

}
