package app.airconditioning

import app.climate6.HeaterSource
import cz.prinenix.api.bff_air_conditioning.v2.StartAirConditioningConfigurationDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle
import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.ClimateStatus

class AirConditioningRepository(
    val api: ApiRequester,
    val apiProvider: Loader,
) {

    fun startAirConditioning(vin: String, temperatureUnit: String?, heaterSource: HeaterSource?, temperature: ClimateStatus, startMode: Boolean?): Flow<*> {
        // The configuration is built lazily, only when the call first reads it.
        // (As DeferredActionTask's start configuration does: the battery heats as ELECTRIC, the fuel heater as AUTOMATIC, an unknown source goes as null.)
        val configurationProvider = lazy(LazyThreadSafetyMode.NONE) {
            val source = when (heaterSource ?: HeaterSource.Unknown) { HeaterSource.Battery -> "ELECTRIC"; HeaterSource.Fuel -> "AUTOMATIC"; else -> null }
            StartAirConditioningConfigurationDto(temperature.toTemperatureDto(), temperatureUnit, source, startMode)
        }

        // The call keeps this repository and reaches the API through apiProvider when it runs.
        val call = StartAirConditioningCall(this, vin, configurationProvider)
        return api.asFlow { call() }
    }

    /**
     * Sends the air conditioning's target temperature for the car of [vehicle], the profile fetch's
     * result (ClimateStateUseCase); a failed fetch is passed on as it is and nothing is sent.
     */
    fun setTemperature(vehicle: Any?, temperature: ClimateStatus): Flow<*> {
        if (vehicle !is SuccessResult<*>) {
            return flowOf(vehicle)
        }
        val call = SetAirConditioningTargetTemperatureCall(this, (vehicle.value as DeliveredVehicle).vin.value, temperature)
        return api.asFlow { call() }
    }

}
