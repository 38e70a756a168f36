package app.collect

import app.di38.KoinModuleLambda
import app.flow3.Loading
import app.flow3.SuccessResult
import app.places2.ChargingStation
import app.places2.FreeParking
import app.places2.Hotel
import app.places2.PaidPlace
import app.places2.PayGasStation
import app.places2.RegularGasStation
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.VenueDetails
import app.vehicle3.VehiclePosition
import cz.prinenix.api.bff_maps.v3.MapsApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import map.overlay.GeoLocation
import map.poi.PoiRefreshParams
import map.poi.PoiSelectionUseCase

/**
 * Loads the selected poi's detail again for each position update of the vehicle (the latest
 * update wins): while the position loads, Loading is passed on; then the place's detail is asked
 * for with the position as the current location (for the distance), the selected car's [vin] and
 * whether the user has an active charging tariff ([key]: the charging station's prices depend on
 * it), and its result (the place, or the request's error) is passed on.
 * Assumption: the poi source's values are the vehicle position's loading events (VehicleFlowProvider).
 */
class PoiMatchTransform(
    private val key: Boolean?,
    private val repository: PoiSelectionUseCase,
    private val request: PoiRefreshParams,
    private val vin: String?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (value is Loading) {
            collector.emit(Loading)
            return
        }
        val position = positionOf((value as? SuccessResult<*>)?.value)
        val handlers = repository.placeRequests
        val poi = request.poi
        collector.emitAll(
            handlers.handler.asFlowWithHandlers(
                {
                    handlers.callback.loadFirst<MapsApi>().getPlaceDetail(
                        id = poi.id,
                        type = placeType(poi),
                        hasActiveTariff = key ?: false,
                        vin = vin,
                        currentLatitude = position?.latitude,
                        currentLongitude = position?.longitude,
                    )
                },
                KoinModuleLambda(15),
                null,
            ),
        )
    }

    private fun positionOf(value: Any?): GeoLocation? = when (value) {
        is GeoLocation -> value
        is VehiclePosition -> GeoLocation(value.latitude, value.longitude)
        else -> null
    }

    /** The place type that the maps API names the poi's kind by. */
    private fun placeType(poi: VenueDetails): String = when (poi) {
        is RegularGasStation -> "GAS_STATION"
        is PayGasStation -> "PAY_GAS_STATION"
        is Restaurant -> "RESTAURANT"
        is Hotel -> "HOTEL"
        is FreeParking -> "PARKING"
        is PaidPlace -> if (poi.isParkingZone) "PAY_PARKING_ZONE" else "PAY_PARKING"
        is ChargingStation -> "CHARGING_STATION"
        is ServicePartner -> "SERVICE"
        else -> "LOCATION"
    }
}
