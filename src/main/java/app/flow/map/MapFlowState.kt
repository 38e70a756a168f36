package app.flow.map

import app.emitter.OperationRequest
import app.flow3.Loading
import app.flow3.ResultState
import app.usecase.observeFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * What the ventilation screen shows for the latest status result and operation requests ([PlanCollector] combines
 * them): nothing yet, requests but no status, or a status with the start/stop and plans requests.
 */
sealed class MapFlowState {
    /** No status and no request yet. */
    object Loading : MapFlowState()

    /** A request arrived before any status. */
    data class Disconnected(val plans: Any?) : MapFlowState()

    /** A status result with the start/stop request ([plans]) and the plans request ([showPlansLoad]), if any. */
    data class Operate(val vent: Any?, val plans: Any?, val showPlansLoad: Any?) : MapFlowState()
}

/** The vehicle's ventilation status results, as the status repository holds them (ClimateFlowProvider). */
fun ControlViewModel.activeSource(): Flow<Any?> = observeFlow(climateFlowProvider)

/**
 * Applies [state] to the screen: a status result goes through [StateUpdateLambda] with the requests (which then run
 * their actions); a request without a status only runs its action; with neither the screen shows loading.
 * Runs until the work it started ends, so collectLatest cancels it when a newer state arrives.
 */
suspend fun ControlViewModel.onStateChange(state: MapFlowState) {
    coroutineScope {
        when (state) {
            MapFlowState.Loading -> StateUpdateLambda(this@onStateChange, Loading, null, null).invoke(this)
            is MapFlowState.Disconnected ->
                (state.plans as? OperationRequest)?.let { ActionCollector(it, this@onStateChange).invoke(this) }
            is MapFlowState.Operate -> StateUpdateLambda(
                this@onStateChange,
                state.vent as ResultState,
                state.plans as OperationRequest?,
                state.showPlansLoad as OperationRequest?
            ).invoke(this)
        }
    }
}
