package app.places2

/**
 * Who or what a parking rate table applies to, as the backend names it.
 */
enum class Eligibility {
    Default,
    Visitors,
    Summer,
    Winter,
    Indoors,
    Bookable,
    ElectricVehicle,
    Longstay,
    Event,
    Valet,
    Unknown,
    Validation,
    MiddlesizedVehicle,
    Shortstay,
    Outdoors,
    SmallVehicle,
    ParkAndRide,
    ContiparkPcard,
    ImportedVehicle,
    Customer,
    PayByMobile,
    LargeVehicle,
    Patients,
    TYPE_ONE,
    TYPE_TWO
}
