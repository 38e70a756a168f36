package app.measure

/**
 * A unit that a measured value is shown in; each kind of quantity has its own enum of units.
 */
sealed interface MeasurementUnit
