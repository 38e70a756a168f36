package app.places2

/**
 * Type of a favourite or saved place, as the backend names it (HOME, WORK, CHARGING_STATION, ...);
 * the backend's types come first in the order callers pick them by ordinal (the place detail's type
 * code, app.poi2.PlaceDetailFetch, and the status icon, app.ui9.ChargeStatusHelper: 0 Home, 1 Work,
 * 2 Service ... 10 Location). Public, Partner and Charge are the favourite sections of public
 * places, service partners and chargers.
 */
enum class ChargeMode {
    Home,
    Work,
    Service,
    ChargingStation,
    Parking,
    PayParking,
    PayParkingZone,
    GasStation,
    PayGasStation,
    Restaurant,
    Location,
    Public,
    Partner,
    Charge,
    Hotel
}
