package aircon

import app.actions3.ClimateParams
import app.actions3.ServiceEventProvider
import app.climate6.AirConditioningStatus
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The climate-control deep link's query key for the target temperature (the name the backend's
 * air conditioning DTOs give the same value; the link's other keys are "aircondition" and "vin").
 */
internal const val TARGET_TEMPERATURE_KEY = "targetTemperature"

/**
 * The climate-control deep link's target temperature: the link's own under [TARGET_TEMPERATURE_KEY] (degrees Celsius),
 * else the one the car's air conditioning [status] holds (the loader's status flow item, its result in a result), as
 * the start-air-conditioning shortcut's link (AirConditionStarter: aircondition=start and the VIN) carries none.
 */
internal fun Map<String, String>.targetTemperature(status: Any?): ClimateStatus? =
    this[TARGET_TEMPERATURE_KEY]?.toDoubleOrNull()?.let { ClimateStatus(it, TemperatureUnit.Celsius) }
        ?: (((status as? SuccessResult<*>)?.value as? SuccessResult<*>)?.value as? AirConditioningStatus)?.targetTemperature

/**
 * Starts the air conditioning at [temperature] through the start use case; its settled outcomes, the loading steps
 * left out.
 */
internal fun ServiceEventProvider.applyTargetTemperature(temperature: ClimateStatus): Flow<Result<Unit>> =
    loadServiceEvents(ClimateParams(temperature, null))
        .filter { it is SuccessResult<*> || it is ErrorResult }
        .map { if (it is ErrorResult) it else SuccessResult(Unit) }
