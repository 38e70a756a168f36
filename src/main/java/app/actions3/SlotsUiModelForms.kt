package app.actions3

import app.climate6.HeaterSource
import app.flow3.SuccessResult
import app.spin2.Spin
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
 * vehicle paired with the SPIN outcome) on the fuel heater (AUTOMATIC; the controller is the fuel
 * heater's start, as the left-out ModeSwitchCollector picked it) with the S-PIN entered (the start
 * configuration's spin) and the [params]' temperature and external power choice; a failed result
 * is passed on as it is.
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
            ((value as? Pair<*, *>)?.second as? Spin)?.value,
            HeaterSource.Fuel,
            params.temperature,
            params.externalPowerEnabled,
        )
    }
}
