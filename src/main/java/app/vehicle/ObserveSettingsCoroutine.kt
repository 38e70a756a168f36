package app.vehicle

import app.lock.GetOdometerParams
import app.screens2.withErrorHandling

internal class ObserveSettingsCoroutine(
    private val viewModel: VehicleViewModel
) {

    suspend operator fun invoke() {
        // Errors are routed to the connection status collector, so render updates receive only the
        // values that get past that handler.
        viewModel.stateFlowSource[GetOdometerParams(isLogged = false)]
            .withErrorHandling(ConnectionStatusCollector(viewModel, null))
            // the second argument selects the collector variant
            .collect(RenderUpdateCollector(1, viewModel))
    }

}
