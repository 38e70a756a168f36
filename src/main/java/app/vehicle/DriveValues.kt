package app.vehicle

import app.c2p.DetectionStatus
import app.c2p.ParkingManeuverActiveStatus
import meb.data.MEBCarData
import meb.data.MEBStateValues
import parking.ParkingDirection
import statemachine2.DataEventTwo

/**
 * The drive values of the MEB car data that [input] carries: stopping reason, obstacle, gear and key
 * of the high-priority message, the active manoeuvre of the manoeuvre info and the electric drive of
 * the vehicle data response. No car message carries the undo, target position and maximum distance
 * flags, so they are false ("not reached"), as in the scenario machine's requirements state.
 */
fun driveValuesOf(input: DataEventTwo): MEBStateValues {
    val data = input.payload as MEBCarData
    val high = data.highPrioMessage
    return MEBStateValues(
        stoppingReasonStatus = high.stoppingReasonStatus,
        obstacleStatus = high.obstacleStatus,
        gearStatus = high.gearStatus,
        keyStatus = high.keyStatus,
        isUndoPossible = false,
        isTargetPositionReached = false,
        isMaxDriveDistanceReached = false,
        parkingManeuverActiveStatus = data.normalPrioManeuverInfoMessage.parkingManeuverActiveStatus,
        isElectricalVehicle = data.vehicleDataResponseMessage.isElectricalVehicle,
    )
}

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
