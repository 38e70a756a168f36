package app.vehicle12

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.vehicle3.VehiclePositionWarning

/**
 * The vehicle-position warnings that CollectInvalidStatusLambda collects (VehicleSourceProvider: a success holding
 * the warning, or null when the position can be shown; a failed position load arrives as VehiclePositionUnavailable).
 * Loading keeps the warning shown last.
 */
suspend fun VehicleControlViewModel.collectVehicleInvalidStatus(event: Any?) {
    when (event) {
        is SuccessResult<*> -> {
            val warning = event.value as VehiclePositionWarning?
            setState(state.copy(vehiclePositionWarning = warning))
        }
        is ErrorResult -> setState(state.copy(vehiclePositionWarning = VehiclePositionWarning.VehiclePositionUnavailable))
        else -> Unit
    }
}

/**
 * The current parking session that CollectParkingSessionLambda collects: each value is the session load's result
 * (wrapped once more by asResultFlow). A session is active while the load succeeds with one; a failed load (no
 * session) or a success without one ends it, Loading keeps the last answer.
 */
suspend fun VehicleControlViewModel.collectParkingSession(result: Any?) {
    var value = result
    // asResultFlow wraps the load's own result in a success: unwrap down to the load's result.
    while (value is SuccessResult<*> && (value.value is SuccessResult<*> || value.value is ErrorResult || value.value == Loading)) {
        value = value.value
    }
    val isActive = when (value) {
        is SuccessResult<*> -> value.value != null
        is ErrorResult -> false
        Loading -> return
        else -> value != null
    }
    setState(state.copy(isParkingSessionActive = isActive))
}
