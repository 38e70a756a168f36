/*
 * Fetches the details of one map place from the maps API. The request carries the place's address,
 * a type code chosen from the place's concrete class, and the optional filters and coordinates
 * given at construction. load asks the repository's callback for the API object anew on each call.
 */
package app.pairing

import app.errors.IllegalStateError
import app.places2.ChargingStation
import app.places2.FreeParking
import app.places2.Hotel
import app.places2.PaidPlace
import app.places2.PayGasStation
import app.places2.RegularGasStation
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.VenueDetails
import app.loader.Loader
import cz.prinenix.api.bff_maps.v3.MapsApi
import map.overlay.GeoLocation

/**
 * location, query and openNow may be null, and null values go straight into the request unchanged.
 */
class PlaceDetailLoader(
    private val repository: RequestHandlers,
    private val place: VenueDetails,
    private val location: GeoLocation?,
    private val query: String?,
    private val openNow: Boolean?,
) : Loader<GoPlaceDetailDto> {

    override suspend fun load(): GoPlaceDetailDto {
        // The cast throws ClassCastException if loadNext returns anything other than a MapsApi.
        val api = repository.callback.loadNext() as MapsApi
        // PaidPlace maps to one of two codes depending on isParkingZone. Any VenueDetails subtype
        // not listed throws IllegalStateError before the request is sent. With a null location,
        // both lat and lng are sent as null.
        return api.getPlaceDetail(
            address = place.address,
            placeType = when (place) {
                is RegularGasStation -> "GAS_STATION"
                is PayGasStation -> "PAY_GAS_STATION"
                is Restaurant -> "RESTAURANT"
                is Hotel -> "HOTEL"
                is FreeParking -> "PARKING"
                is PaidPlace -> if (place.isParkingZone) "PAY_PARKING_ZONE" else "PAY_PARKING"
                is ChargingStation -> "CHARGING_STATION"
                is ServicePartner -> "SERVICE"
                else -> throw IllegalStateError()
            },
            openNow = openNow,
            query = query,
            lat = location?.latitude,
            lng = location?.longitude,
        )
    }

}
