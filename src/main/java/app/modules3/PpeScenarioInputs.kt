package app.modules3

import app.parking.trajectory.FunctionStatus
import app.parking.trajectory.ParkingManeuverDirectionSideStatus
import drive.DriveState
import parking.ppe.PpeCarData
import statemachine2.DataEventTwo

/**
 * What the PPE scenario states (MultiCaseLambda's mode cases 18-20) read from the car's reports (a [DataEventTwo]
 * carrying [PpeCarData]), as common.ScenarioInputs reads the MEB car's.
 */
object PpeScenarioInputs {
    /** The function status of the car's high-priority message (INIT for any other payload). */
    fun functionStatus(event: DataEventTwo): FunctionStatus =
        (event.payload as? PpeCarData)?.highPrioMessage?.functionStatus ?: FunctionStatus.INIT

    /**
     * The scenario of the maneuver the car reports (its direction and side): a parallel space on the left or right,
     * a space ahead or behind (forwards, backwards) or beside it (left or right perpendicular); INIT while it reports
     * none or a trained maneuver.
     */
    fun reportedScenario(event: DataEventTwo): DriveState {
        val status = (event.payload as? PpeCarData)?.normalPrioManeuverInfoMessage?.parkingManeuverDirectionSideStatus
            ?: return DriveState.INIT
        return when (status) {
            ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_IN,
            ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_OUT -> DriveState.LEFT_PARALLEL
            ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_IN,
            ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_OUT -> DriveState.RIGHT_PARALLEL
            ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_IN,
            ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_OUT -> DriveState.FORWARDS
            ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_IN,
            ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_OUT -> DriveState.BACKWARDS
            ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_IN,
            ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_OUT,
            ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_IN,
            ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_OUT -> DriveState.LEFT_PERPENDICULAR
            ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_IN,
            ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_OUT,
            ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_IN,
            ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_OUT -> DriveState.RIGHT_PERPENDICULAR
            else -> DriveState.INIT
        }
    }
}
