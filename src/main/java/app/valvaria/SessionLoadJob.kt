/*
 * Handles the preferences result once: failure stores error info in the state, and success logs
 * the route-sent message and stops tracking.
 */
package app.valvaria

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.result.Outcome
import app.ui10.ClimateScreens

class SessionLoadJob(private val viewModel: NavigationOptionsViewModel) {
    suspend fun load(scope: CoroutineScope) {
        when (val result = viewModel.preferences.handle()) {
            is Outcome.Failure ->
                viewModel.setState(
                    viewModel.getState().copy(error = ClimateScreens.toErrorInfo(result, viewModel.stringProvider)),
                )

            is Outcome.Success -> {
                // Because this is launched, stopTracking is called without waiting for the send to
                // finish.
                scope.launch { RouteSentMessageLambda(viewModel).send(this) }
                viewModel.stopTracking()
            }
        }
    }
}
