package app.vehicle.warnings

/** The part of the car a warning light belongs to, as the vehicle health report groups them. */
enum class ItemCategory {
    Engine,
    Brakes,
    Comfort,
    ElectricEngine,
    Tire,
    Assistance,
    Lighting,
    Other
}
