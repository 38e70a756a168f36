package app.theme2

/** The unit system that values are shown in. */
enum class UnitType {
    Metric,
    Imperial,
    Other,
}
