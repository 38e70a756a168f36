package app.places2

/**
 * Kind of places searched for on the map; the nearby-places mapping branches on the ordinal, so
 * keep the order.
 */
enum class PlaceCategory {
    Chargers,
    GasStations,
    PayGasStations,
    FreeParking,
    PaidParking,
    Restaurants,
    ServicePartners,
    Hotels
}
