package app.vehicle

import app.lock.NotifyParams
import app.flow3.ErrorResult
import app.flow3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal class ObserveSettingsCoroutine(
    private val viewModel: VehicleViewModel
) {

    suspend operator fun invoke() {
        // Errors are routed to the connection status collector, so render updates receive only the
        // values that get past that handler.
        viewModel.stateFlowSource[NotifyParams(false)]
            .withErrorHandling(ConnectionStatusCollector(viewModel, null))
            // the second argument selects the collector variant
            .collect(RenderUpdateCollector(1, viewModel))
    }

}

/**
 * Hands each ErrorResult of the status flow to [handler] (a coroutine body taking the error, as
 * ConnectionStatusCollector reduces it into the state) and passes every result on.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Flow<Result<T>>.withErrorHandling(handler: Any): Flow<Result<T>> =
    onEach { if (it is ErrorResult) (handler as suspend (ErrorResult) -> Unit)(it) }
