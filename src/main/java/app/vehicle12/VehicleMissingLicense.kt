package app.vehicle12

/**
 * A required license is missing or expired.
 *
 * @param label       The label of the license.
 * @param description Description shown for the license.
 * @param isExpired   `true` when the license is expired.
 */
data class VehicleMissingLicense(
    val label:       String,
    val description: String,
    val isExpired:   Boolean,
) : ParkingManeuverDirectionSideStatus
