package app.coroutine

import app.airconditioning.AirConditioningStatusMapper
import app.flow3.ErrorResult
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.EmptyProfile
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response
import solbevo.data.ResultPair

/**
 * The air conditioning of the first of [vehicles] (the climate screen's vehicle), loaded through the
 * pair's requester and API loader and mapped to its model, as ClimateObserver loads it for the
 * profile's vehicle; with no vehicle, an [EmptyProfile] error.
 */
@Suppress("UNCHECKED_CAST")
internal fun ResultPair.observe(vehicles: List<DeliveredVehicle>): Flow<Any?> {
    val vehicle = vehicles.firstOrNull() ?: return flowOf(ErrorResult(EmptyProfile()))
    val vin = vehicle.vin.value
    return first.asFlowWithHandlers(
        { second.loadFirst<AirConditioningApi>().getAirConditioning(vin) },
        { body: Any -> AirConditioningStatusMapper.toModel(body as AirConditioningDto) } as (Response<*>) -> Any?,
        null,
    )
}
