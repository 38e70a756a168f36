package app.measure

/**
 * The unit a temperature is given in.
 */
enum class TemperatureUnit : MeasurementUnit {
    Celsius,
    Fahrenheit
}
