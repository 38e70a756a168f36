package app.ui10

import parking.ppe.PpeStateValues
import parking.signals.FunctionStatus
import parking.signals.ParkingReversible
import statemachine2.DataEventTwo

/**
 * The two Boolean arguments reduce enums to a single matching case: REVERSIBLE and
 * ABORTED_RESUMING_POSSIBLE give true, every other value gives false.
 */
internal fun mapInput(input: DataEventTwo): PpeStateValues {
    val displayKeyStatus = input.renderConfig.keyStatus
    val isElectricalVehicle = input.textConfig.isElectricalVehicle
    val stoppingReasonStatus = input.layoutBounds.stoppingReasonStatus
    val obstacleDetectedStatus = input.renderConfig.obstacleDetectedStatus
    return PpeStateValues(
        stoppingReasonStatus,
        obstacleDetectedStatus,
        displayKeyStatus,
        input.renderConfig.parkingReversibleAvailability == ParkingReversible.REVERSIBLE,
        input.layoutBounds.functionStatus == FunctionStatus.ABORTED_RESUMING_POSSIBLE,
        input.renderConfig.parkingManeuverDirectionSideStatus.toParkingStatus(),
        isElectricalVehicle
    )
}
