package app.vehicle12

/**
 * What the vehicle control screen shows about the vehicle: the vehicle itself, or a license it
 * misses.
 */
sealed interface ParkingManeuverDirectionSideStatus
