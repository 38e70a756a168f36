package app.actions3

import app.climate6.HeaterSource
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * AirConditionerController's start step: [SlotsUiModel] bound to the controller and the screen's
 * [params]. Invoked with each result of the SPIN-confirmed vehicle step.
 */
fun SlotsUiModel(controller: AirConditionerController, params: ClimateParamsCopy): AirConditionerStart =
    AirConditionerStart(controller, params)

/**
 * Starts the air conditioning for the vehicle of a successful result (the vehicle itself or the
 * vehicle paired with the SPIN outcome), on battery power with the [params]' temperature and
 * external power choice, as the quick start (VehicleCommandLambda) does; a failed result is passed
 * on as it is.
 */
class AirConditionerStart(
    private val controller: AirConditionerController,
    private val params: ClimateParamsCopy,
) {
    operator fun invoke(resultable: Any?): Flow<*> {
        if (resultable !is SuccessResult<*>) return flowOf(resultable)
        val value = resultable.value
        val vehicle = (if (value is Pair<*, *>) value.first else value) as DeliveredVehicle
        return controller.store.startAirConditioning(
            vehicle.vin.value,
            null,
            HeaterSource.Battery,
            params.temperature,
            params.externalPowerEnabled,
        )
    }
}
