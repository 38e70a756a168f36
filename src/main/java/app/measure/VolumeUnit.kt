package app.measure

/**
 * Units of fuel volumes and of volume consumption.
 */
enum class VolumeUnit : MeasurementUnit {
    Gallon,
    Liter,
    LiterPer100Km
}
