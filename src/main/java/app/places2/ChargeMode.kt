package app.places2

/**
 * Type of a favourite or saved place, as the backend names it (HOME, WORK, CHARGING_STATION, ...);
 * Home and Work come first, callers pick them by ordinal. Public, Partner and Charge are the
 * favourite sections of public places, service partners and chargers.
 */
enum class ChargeMode {
    Home,
    Work,
    Public,
    Partner,
    Charge,
    ChargingStation,
    Hotel,
    Parking,
    PayParking,
    PayParkingZone,
    GasStation,
    PayGasStation,
    Restaurant,
    Service,
    Location
}
