package app.charging.ui

import app.c2p.ErrorType
import meb.data.MEBCarData
import meb.data.MEBStateValues
import statemachine2.DataEventTwo

/**
 * The MEB parking values of the car data that [input] carries (the scenario states compare them
 * with their last values and hand changes to the converter). Read from the high-priority message
 * (stopping reason, obstacle, gear, key), the manoeuvre info (active manoeuvre, reversibility as
 * "undo possible"), the vehicle data response (electric vehicle) and the stopping reason
 * MAX_DISTANCE_REACHED. MEBCarData carries no "target position reached" flag: that field takes
 * false, the value that means "not reached".
 */
internal fun toRequirementsState(input: DataEventTwo): MEBStateValues {
    val data = input.payload as MEBCarData
    val high = data.highPrioMessage
    return MEBStateValues(
        stoppingReasonStatus = high.stoppingReasonStatus,
        obstacleStatus = high.obstacleStatus,
        gearStatus = high.gearStatus,
        keyStatus = high.keyStatus,
        isUndoPossible = data.normalPrioManeuverInfoMessage.isParkingReversible,
        // No source in MEBCarData: false ("not reached").
        isTargetPositionReached = false,
        isMaxDriveDistanceReached = high.stoppingReasonStatus == ErrorType.MAX_DISTANCE_REACHED,
        parkingManeuverActiveStatus = data.normalPrioManeuverInfoMessage.parkingManeuverActiveStatus,
        isElectricalVehicle = data.vehicleDataResponseMessage.isElectricalVehicle,
    )
}
