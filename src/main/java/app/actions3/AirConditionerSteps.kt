package app.actions3

import app.climate6.ClimatisationQuickStartType
import app.heating.VehicleStepLambda
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.ui9.ActionEventFactory
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

// The steps of AirConditionerController's start pipeline, under the names its body calls them by.

/** A finished result with its success value mapped by [transform]; an error stays as it is. */
fun <T, R> SettledResult<T>.map(transform: (T) -> R): SettledResult<R> = when (this) {
    is SuccessResult -> SuccessResult(transform(value))
    is ErrorResult -> this
}

/**
 * The one-argument SuspendActionLambda that [AirConditionerController] builds over itself, the controller's vehicle
 * step: for each profile result, a loaded vehicle goes through the controller's S-PIN request (the vehicle paired with
 * the S-PIN outcome); a loading or failed result is passed on as it is.
 */
internal operator fun VehicleStepLambda.invoke(vehicle: Any?): Flow<Any?> = flow {
    emit(if (vehicle is SuccessResult<*>) (target as AirConditionerController)(vehicle.value as DeliveredVehicle) else vehicle)
}

/**
 * The start's failure report (ServiceEventEmitter.java's body): a failed result is reported to the controller's
 * state mapper as a failed quick start (ActionEventFactory).
 */
fun ServiceEventEmitter(controller: AirConditionerController): suspend (ErrorResult) -> Unit = { error ->
    controller.stateMapper.dispatch(ActionEventFactory.create(ClimatisationQuickStartType.QUICK_START, error))
}

/** Hands each failed result of the flow to [handler] as a side effect; every value is passed on. */
fun Flow<*>.withErrorHandling(handler: suspend (ErrorResult) -> Unit): Flow<Any?> =
    onEach { if (it is ErrorResult) handler(it) }
