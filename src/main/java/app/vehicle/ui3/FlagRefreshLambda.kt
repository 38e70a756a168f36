/*
 * Reads the logging setting once and copies it into the UI state's isLoggingEnabled, keeping every
 * other field.
 */
package app.vehicle.ui3

import kotlinx.coroutines.CoroutineScope

class FlagRefreshLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loggingEnabled = viewModel.loggingSettings.isLoggingEnabled()
        viewModel.updateState(viewModel.getState().copy(isLoggingEnabled = loggingEnabled))
    }
}
