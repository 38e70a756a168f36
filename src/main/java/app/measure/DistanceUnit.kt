package app.measure

/**
 * Units of distances and of the speeds and ranges derived from them.
 */
enum class DistanceUnit : MeasurementUnit {
    Foot,
    Kilometer,
    KilometerPerHour,
    Meter,
    Mile,
    MilePerGallon,
    MilePerHour,
    MilePerKilowattHour
}
