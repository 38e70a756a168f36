package app.vehicle12

// ─────────────────────────────────────────────────────────────
// Concrete status types
// ─────────────────────────────────────────────────────────────

/**
 * A vehicle with its optional address and distance.
 */
data class Vehicle(
    val name:     String,
    val address:  String?,
    val distance: String?,
) : ParkingManeuverDirectionSideStatus
