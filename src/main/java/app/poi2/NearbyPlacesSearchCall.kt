/*
 * Builds a nearby-places search and sends it to the v3 MapsApi obtained through the client's
 * poiSettings. The app's place category becomes one or more backend place-type codes, and the
 * location and radius pass through unchanged. The optional charging filter is translated field by
 * field into backend codes. Its charging-station part is sent only for the Chargers category,
 * while its amenities are sent whenever a filter is given.
 */
package app.poi2

import cz.prinenix.api.bff_maps.v3.MapsApi
import app.places2.ChargingNetwork
import app.places2.ChargingStationFilter
import app.places2.PaymentMethod2
import app.places2.PlaceCategory
import app.places2.PoiCategory
import app.places2.PowerLevel
import cz.prinenix.api.bff_maps.v3.ChargingStationFilterDto
import cz.prinenix.api.bff_maps.v3.GpsCoordinatesDto
import cz.prinenix.api.bff_maps.v3.NearbyPlacesRequestDto
import cz.prinenix.api.bff_maps.v3.NearbyPlacesRequirementsDto
import map.overlay.GeoLocation
import java.time.OffsetDateTime

class NearbyPlacesSearchCall(
    private val client: PoiDependencies,
    private val placeType: PlaceCategory,
    private val location: GeoLocation,
    private val radius: Int,
    private val filter: ChargingStationFilter?,
) {
    suspend fun call() = client.poiSettings.loadNext<MapsApi>().let {
        it.searchNearbyPlaces(
            NearbyPlacesRequestDto(
                placeTypes = when (placeType) {
                    // Each category maps to a fixed list of type codes, and the when has no else
                    // branch. A new PlaceCategory value therefore needs its own case here.
                    PlaceCategory.Chargers -> listOf("CHARGING_STATION")
                    PlaceCategory.GasStations -> listOf("GAS_STATION")
                    PlaceCategory.PayGasStations -> listOf("PAY_GAS_STATION")
                    PlaceCategory.FreeParking -> listOf("PARKING")
                    // Paid parking is the only category that asks for two backend types.
                    PlaceCategory.PaidParking -> listOf("PAY_PARKING", "PAY_PARKING_ZONE")
                    PlaceCategory.Restaurants -> listOf("RESTAURANT")
                    PlaceCategory.Hotels -> listOf("HOTEL")
                    PlaceCategory.ServicePartners -> listOf("SERVICE")
                },
                location = GpsCoordinatesDto(location.latitude, location.longitude),
                radiusInMeters = radius,
                requirements = NearbyPlacesRequirementsDto(
                    chargingStationFilter = filter?.let { stationFilter ->
                        val chargingPower = stationFilter.chargingPower
                        // The power range is open at its ends. A lower bound of Value22 or an
                        // upper bound of Value150 is sent as null, and any other level sends its
                        // value. For example, a Value22 to Value150 range sends both bounds as
                        // null.
                        ChargingStationFilterDto(
                            minChargingPower = chargingPower.from.let { from ->
                                if (from == PowerLevel.Value22) null else from.value
                            },
                            maxChargingPower = chargingPower.to.let { to ->
                                if (to == PowerLevel.Value150) null else to.value
                            },
                            hasAvailableChargingPoint = stationFilter.availableOnly,
                            authenticationMethods = stationFilter.authorizationMethods.flatMap { paymentMethod ->
                                when (paymentMethod) {
                                    // The selected payment methods are flattened into
                                    // authentication codes, and Alternative and Card each expand
                                    // to several codes. For example, Rfid and Card together send
                                    // RFID, CREDIT_CARD and DEBIT_CARD. An empty selection sends
                                    // an empty list.
                                    PaymentMethod2.Rfid -> listOf("RFID")
                                    PaymentMethod2.Remote -> listOf("ELLI_REMOTE")
                                    PaymentMethod2.Car -> listOf("PLUG_AND_CHARGE")
                                    PaymentMethod2.Alternative ->
                                        listOf("ONLINE", "QR", "APP")
                                    PaymentMethod2.Card ->
                                        listOf("CREDIT_CARD", "DEBIT_CARD")
                                }
                            },
                            chargingOperators = stationFilter.chargingOperators.mapNotNull { chargingNetwork ->
                                when (chargingNetwork) {
                                    // Zensania and SelectedPartners map to null here, so
                                    // mapNotNull drops them. BpAralPulse and Ionity become
                                    // operator codes, with BpAralPulse producing two.
                                    ChargingNetwork.Zensania,
                                    ChargingNetwork.SelectedPartners,
                                    -> null
                                    ChargingNetwork.BpAralPulse -> listOf("BP", "ARAL")
                                    ChargingNetwork.Ionity -> listOf("IONITY")
                                }
                            }.flatten(),
                            vwGroupPartners = stationFilter.chargingOperators.mapNotNull { chargingNetwork ->
                                when (chargingNetwork) {
                                    // This mapping is the reverse of the one above: only Zensania
                                    // and SelectedPartners produce partner codes, so each selected
                                    // network ends up in exactly one of the two lists.
                                    ChargingNetwork.Zensania -> "WE_CHARGE"
                                    ChargingNetwork.SelectedPartners -> "ELLI_SELECTED"
                                    ChargingNetwork.BpAralPulse,
                                    ChargingNetwork.Ionity,
                                    -> null
                                }
                            },
                        )
                    }?.takeIf { placeType == PlaceCategory.Chargers },
                    amenitiesFilter = filter?.amenities?.map { poiCategory ->
                        when (poiCategory) {
                            // Amenities map one to one and are sent for every category, unlike the
                            // charging filter. A null filter sends null rather than an empty list.
                            PoiCategory.Shopping -> "SHOP"
                            PoiCategory.Dining -> "FOOD_AND_DRINK"
                            PoiCategory.Entertainment -> "ENTERTAINMENT"
                            PoiCategory.Fuel -> "PETROL_STATION"
                        }
                    },
                    deviceDateTime = OffsetDateTime.now(),
                ),
            ),
        )
    }
}
