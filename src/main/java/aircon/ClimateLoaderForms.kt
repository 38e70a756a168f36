package aircon

import app.actions3.ClimateParams
import app.actions3.ServiceEventProvider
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
 * Starts the air conditioning at [temperature] (degrees Celsius, as the deep link carries it) through
 * the start use case; its settled outcomes, the loading steps left out.
 */
internal fun ServiceEventProvider.applyTargetTemperature(temperature: Float): Flow<Result<Unit>> =
    loadServiceEvents(ClimateParams(ClimateStatus(temperature.toDouble(), TemperatureUnit.Celsius), null))
        .filter { it is SuccessResult<*> || it is ErrorResult }
        .map { if (it is ErrorResult) it else SuccessResult(Unit) }
