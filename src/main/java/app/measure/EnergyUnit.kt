package app.measure

/**
 * Units of power, energy and energy consumption.
 */
enum class EnergyUnit : MeasurementUnit {
    Horsepower,
    Kilowatt,
    KilowattHour,
    KilowattHourPer100km
}
