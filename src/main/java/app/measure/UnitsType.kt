package app.measure

/**
 * The system of units that values are shown in.
 */
enum class UnitsType {
    Metric,
    ImperialUk,
    ImperialUs
}
