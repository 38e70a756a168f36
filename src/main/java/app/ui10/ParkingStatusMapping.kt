package app.ui10

import app.parking.trajectory.ParkingManeuverDirectionSideStatus
import parking.ParkingDirection

/**
 * The maneuver direction and side that the car reports, as the parking status names it (in or out).
 */
fun ParkingManeuverDirectionSideStatus.toParkingStatus(): ParkingDirection = parkingManeuverStatus()
