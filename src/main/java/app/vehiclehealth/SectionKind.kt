package app.vehiclehealth

/**
 * The sections of the vehicle health report (app.vehicle.health.WarningsViewModel), in the order the report lists
 * them; each has its own text and icon there.
 */
enum class SectionKind {
    Positions,
    Lights,
    FluidLevels,
    LampsAndFuses,
    FluidsAndFuses,
    Tires,
    TechLevels,
    Cables,
}
