package app.vehicle.status

/**
 * Whether any door is open, from the same report as the doors' state.
 */
enum class DoorsOpenState {
    Yes,
    No,
    Unknown
}
