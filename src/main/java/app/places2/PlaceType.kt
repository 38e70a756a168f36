package app.places2

/**
 * Type of a place as the backend names it.
 */
enum class PlaceType {
    HOME,
    WORK,
    CHARGING_STATION,
    HOTEL,
    PARKING,
    PAY_PARKING,
    PAY_PARKING_ZONE,
    GAS_STATION,
    PAY_GAS_STATION,
    RESTAURANT,
    LOCATION
}
