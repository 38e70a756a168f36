package app.pins

/**
 * The category of pins shown on the map: the saved places, one kind of place, or none (Hidden).
 * DispatchSuspendLambda's pins and banner cases branch exhaustively over these values.
 */
enum class PinCategory {
    Saved,
    Charging,
    Parking,
    Dealers,
    FuelStations,
    Hotels,
    Restaurants,
    Destinations,
    Workshops,
    Hidden,
}
