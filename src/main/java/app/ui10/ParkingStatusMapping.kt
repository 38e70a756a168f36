package app.ui10

import app.parking.trajectory.ParkingManeuverDirectionSideStatus
import parking.ParkingDirection

/**
 * The maneuver direction and side that the car reports, as the parking status names it (in or out).
 */
fun ParkingManeuverDirectionSideStatus.toParkingStatus(): ParkingDirection = parkingManeuverStatus()

fun ParkingManeuverDirectionSideStatus.parkingManeuverStatus(): ParkingDirection = when (this) {
    // INIT is the only status that keeps an undetermined direction.
    ParkingManeuverDirectionSideStatus.INIT -> ParkingDirection.INIT

    // Every *_PARKING_OUT status, trained included, is listed here. Anything else, including all
    // *_PARKING_IN statuses, falls to PARKING_IN.
    ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_OUT,
    ParkingManeuverDirectionSideStatus.TRAINED_PARKING_OUT -> ParkingDirection.PARKING_OUT

    else -> ParkingDirection.PARKING_IN
}
