/*
 * Launches heating action 4 and builds an auxiliary start request from the current state, applying
 * the silent state only when the start succeeds.
 */
package app.heating

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import heating.BelroZo
import heating.BelroZoStartMode
import app.flow3.SuccessResult
import tasks.launch
import app.viewmodel6.withSilent

suspend fun RequestModeLambda(scope: CoroutineScope, viewModel: HeatingViewModel) {
    launch(scope, HeatingAction(viewModel, 4))
    val currentState = viewModel.currentState

    val mode = currentState.viewMode
    val startMode = if (currentState.isHeatingSelected) {
        BelroZoStartMode.Heating
    } else {
        BelroZoStartMode.Ventilation
    }

    // Without a chosen duration, the request runs for ten minutes.
    val duration = currentState.duration
        ?: 10.minutes

    val request = BelroZo(
        mode = mode,
        duration = duration,
        startMode = startMode,
        status = currentState.status
    )

    // A failed start leaves the state unchanged and reports nothing here.
    val result = viewModel.auxState.startAuxiliary(request)
    if (result is SuccessResult<*>) {
        // The state is read again instead of reusing the earlier snapshot, so changes made while
        // the start request was running are kept.
        viewModel.updateState(withSilent(viewModel.currentState, viewModel.stringResources, false))
    }
}
