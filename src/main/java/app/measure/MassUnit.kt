package app.measure

/**
 * Units of gas (CNG) amounts and of their consumption.
 */
enum class MassUnit : MeasurementUnit {
    Kilogram,
    KilogramPer100Km
}
