/*
 * Turns a state-machine data event into PPE state values by picking fields from the car data's
 * message groups and reducing two enum fields to flags.
 */
package app.ui10

import parking.ppe.PpeStateValues
import app.parking.message.ResumeMode as ParkingReversible
import app.parking.trajectory.FunctionStatus
import parking.ppe.PpeCarData
import statemachine2.DataEventTwo

/**
 * The cast throws if the payload is not PpeCarData, so only events carrying car data may be passed
 * in.
 */
internal fun mapInput(event: DataEventTwo): PpeStateValues {
    // The PPE car posts its whole car data as the event's payload.
    val input = event.payload as PpeCarData
    val displayKeyStatus = input.normalPrioManeuverInfoMessage.keyStatus
    val isElectricalVehicle = input.vehicleDataResponseMessage.isElectricalVehicle
    val stoppingReasonStatus = input.highPrioMessage.stoppingReasonStatus
    val obstacleDetectedStatus = input.normalPrioManeuverInfoMessage.obstacleDetectedStatus
    // Arguments are positional and must keep the constructor's order; each flag is true only for
    // its one exact enum value.
    return PpeStateValues(
        stoppingReasonStatus,
        obstacleDetectedStatus,
        displayKeyStatus,
        input.normalPrioManeuverInfoMessage.parkingReversibleAvailability == ParkingReversible.REVERSIBLE,
        input.highPrioMessage.functionStatus == FunctionStatus.ABORTED_RESUMING_POSSIBLE,
        input.normalPrioManeuverInfoMessage.parkingManeuverDirectionSideStatus.toParkingStatus(),
        isElectricalVehicle
    )
}
