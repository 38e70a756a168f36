package app.vehicle.events2

import app.parking.message.MlbState
import app.parking.message.ParkingDirection
import app.parking.message.ParkingInfo
import app.parking.message.ParkingScenario
import drive.DriveState
import statemachine2.DataEventTwo
import vehicle.messages.MLBCarData

/**
 * What the MLB scenario states (ScenarioBaseState's step, MultiCaseLambda's session cases 10-12) read from the car's
 * reports (a [DataEventTwo] carrying [MLBCarData]), as common.ScenarioInputs reads the MEB car's.
 */
object MlbScenarioInputs {
    /** The function status of the car's high-priority message (INIT for any other payload). */
    fun functionStatus(event: DataEventTwo): MlbState =
        (event.payload as? MLBCarData)?.highPrioMessage?.functionStatus ?: MlbState.INIT

    /**
     * The scenario that the car reports in its maneuver message: a parallel or perpendicular space on the left or
     * right side, else straight on in the active direction (forwards, backwards); INIT while it reports none.
     */
    fun reportedScenario(event: DataEventTwo): DriveState {
        val maneuver = (event.payload as? MLBCarData)?.normalPrioManeuverInfoMessage ?: return DriveState.INIT
        val side = maneuver.parkingSideStatus
        return when (maneuver.parkingScenarioStatus) {
            ParkingScenario.PARALLEL -> when (side) {
                ParkingInfo.LEFT -> DriveState.LEFT_PARALLEL
                ParkingInfo.RIGHT -> DriveState.RIGHT_PARALLEL
                else -> straight(maneuver.parkingDirectionStatus)
            }
            ParkingScenario.PERPENDICULAR -> when (side) {
                ParkingInfo.LEFT -> DriveState.LEFT_PERPENDICULAR
                ParkingInfo.RIGHT -> DriveState.RIGHT_PERPENDICULAR
                else -> straight(maneuver.parkingDirectionStatus)
            }
            else -> straight(maneuver.parkingDirectionStatus)
        }
    }

    private fun straight(direction: ParkingDirection): DriveState = when (direction) {
        ParkingDirection.FORWARD -> DriveState.FORWARDS
        ParkingDirection.BACKWARD -> DriveState.BACKWARDS
        else -> DriveState.INIT
    }
}
