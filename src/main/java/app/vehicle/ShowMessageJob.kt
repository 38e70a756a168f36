/*
 * Suspends until the connection state yields a success, then clears the loading and refreshing
 * flags. It next starts status observation in the view model scope and sends the default error
 * message on the lock status channel.
 */
package app.vehicle

import app.R
import androidx.lifecycle.viewModelScope
import app.action3.toFlow
import app.flow3.SuccessResult
import app.messages.MessageEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ShowMessageJob(private val viewModel: VehicleViewModel) {
    suspend fun run() {

        // Waits for the first successful status result
        viewModel.connectionState.toFlow().filterIsInstance<SuccessResult<*>>().first()

        viewModel.currentState = viewModel.currentState.copy(
            isRefreshing = false,
            isLoading = false
        )
        // Launched rather than called, so run goes on to send the message without waiting for the
        // observation.
        viewModel.viewModelScope.launch { viewModel.observeVehicleStatus() }
        val message = viewModel.resources.getString(R.string.default_error_message)
        viewModel.lockStatusFlow.send(
            MessageEvent(6, message, null, null),
            false
        )
    }
}
