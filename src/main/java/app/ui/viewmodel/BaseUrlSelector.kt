/*
 * Picks the connection base URL for the view model's current environment and stores it in the view
 * model's state as cubicUrl.
 */
package app.ui.viewmodel

import app.config6.Environment2
import kotlinx.coroutines.CoroutineScope

class BaseUrlSelector(private val viewModel: VehicleViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val environmentProvider = viewModel.clock.getEnvironment()

            // Assumes the current state is this package's State; any other type throws.
            val state = viewModel.currentState() as State
            // With no else branch, this when compiles only while it covers every environment
            // value.
            val cubicUrl = when (environmentProvider) {
                Environment2.Live, Environment2.Local -> "https://connect.example"
                Environment2.Staging, Environment2.Dev, Environment2.Mock -> "https://connect-uat.example"
            }

            val updatedState = state.copy(cubicUrl = cubicUrl)
            viewModel.updateState(updatedState)
    }
}
