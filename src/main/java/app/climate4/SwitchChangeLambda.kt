/*
 * Flips automatic window heating from a known setting: it announces the opposite value in the
 * given scope, then sends it and reports each result with that value.
 */
package app.climate4

import app.coroutines.launchUpdate
import app.state5.getState
import kotlinx.coroutines.CoroutineScope

suspend fun ClimateViewModel.switchChangeLambda(scope: CoroutineScope) {
    // nothing to toggle while the current setting is unknown
    val enabled = getState().heatWindowsAutomaticallyEnabled ?: return
    val newStatus = !enabled
    scope.launchUpdate {
        onWindowHeatingToggleStarted(newStatus)
    }
    enableWindowHeatingUseCase(newStatus)
        .collect { result ->
            onWindowHeatingResult(result, newStatus)
        }
    }
