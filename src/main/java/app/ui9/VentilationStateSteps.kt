package app.ui9

import app.emitter.OperationRequest
import app.flow.map.State
import app.resources.StringResource
import app.ventilation.AlarmState
import app.ventilation.VentilationStatus

/*
 * The ventilation screen's state steps under the names its status update (app.flow.map.StateUpdateLambda) calls.
 */

/**
 * Whether the car's stand-still ventilation is on (ventilating or preheating): only then does the screen keep its
 * remaining time up to date.
 */
fun AlarmState.isEnabled(): Boolean = isRunning()

/** Whether [this] request has finished with success or a warning; no request (null) has not. */
fun OperationRequest?.isCompleted(): Boolean = isCompleted(this)

/** [state] with the car's ventilation [status] applied ([applyVentilationStatus]), [request] the one in flight. */
fun withVentilationStatus(state: State, status: VentilationStatus, stringResource: StringResource, request: OperationRequest?): State =
    state.applyVentilationStatus(status, stringResource, request)
