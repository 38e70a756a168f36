package app.vehicle

import app.c2p.ConnectionState2
import app.c2p.DetectionStatus
import app.c2p.ParkingManeuverActiveStatus
import app.charging.ui.toRequirementsState
import meb.data.MEBStateValues
import parking.ParkingDirection
import statemachine2.DataEventTwo

/** The drive values of the MEB car data that [input] carries: the scenario machine's requirements state of it. */
fun driveValuesOf(input: DataEventTwo): MEBStateValues = toRequirementsState(input)

/** Whether the car parks in or out (its active manoeuvre), as the drive states compare it. */
val MEBStateValues.parkingDirection: ParkingDirection
    get() = when (parkingManeuverActiveStatus) {
        ParkingManeuverActiveStatus.PARKIN -> ParkingDirection.PARKING_IN
        ParkingManeuverActiveStatus.PARKOUT -> ParkingDirection.PARKING_OUT
        else -> ParkingDirection.INIT
    }

/** The manoeuvre the car runs. */
val MEBStateValues.maneuverStatus: ParkingManeuverActiveStatus get() = parkingManeuverActiveStatus

/** Where the car detects an obstacle. */
val MEBStateValues.detectionStatus: DetectionStatus get() = obstacleStatus

/** The car's key (vehicle) status: present, out of range or invalid, as the drive's stop check reads it. */
val MEBStateValues.vehicleStatus: ConnectionState2 get() = keyStatus
