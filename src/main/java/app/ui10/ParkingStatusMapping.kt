package app.ui10

import app.parking.trajectory.ParkingManeuverDirectionSideStatus
import parkingstatus.ParkingDirection

/**
 * The maneuver direction and side that the car reports, as the parking status names it.
 */
fun ParkingManeuverDirectionSideStatus.toParkingStatus(): ParkingDirection =
    when (this) {
        ParkingManeuverDirectionSideStatus.INIT -> ParkingDirection.INIT
    }
