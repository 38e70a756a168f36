package common

import app.c2p.ParkingDirectionActiveStatus
import app.c2p.ParkingScenarioActiveStatus
import app.c2p.ParkingSideActiveStatus
import app.events.getSourceType
import drive.DriveState
import meb.data.MEBCarData
import parking.ParkingCommand
import statemachine2.DataEventThree
import statemachine2.DataEventTwo

/**
 * What the scenario-selection states (app.ui2.MultiCaseLambda's scenario cases) read from their inputs: the
 * user's scenario request (a [DataEventThree]) and the scenario the car reports (a [DataEventTwo]).
 */
object ScenarioInputs {
    /** The user action that a request carries (the parking states' [getSourceType]). */
    fun requestType(event: DataEventThree): ParkingCommand? = getSourceType(event)

    /**
     * The scenario that a scenario-change request asks for: each of the six change commands names one scenario
     * (the parallel command and scenario sets of InitialState and ScenarioSelectionState); any other action
     * asks for none (INIT).
     */
    fun requestedScenario(event: DataEventThree): DriveState = when (requestType(event)) {
        ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS -> DriveState.FORWARDS
        ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS -> DriveState.BACKWARDS
        ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL -> DriveState.LEFT_PARALLEL
        ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL -> DriveState.RIGHT_PARALLEL
        ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PERPENDICULAR -> DriveState.LEFT_PERPENDICULAR
        ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PERPENDICULAR -> DriveState.RIGHT_PERPENDICULAR
        else -> DriveState.INIT
    }

    /**
     * The scenario that the MEB car reports in its maneuver message: a parallel or perpendicular space on the
     * left or right side, else straight on in the active direction (forwards, backwards); INIT while the car
     * reports none.
     */
    fun reportedScenario(event: DataEventTwo): DriveState {
        val maneuver = (event.payload as MEBCarData).normalPrioManeuverInfoMessage
        val side = maneuver.parkingSideActiveStatus
        return when (maneuver.parkingScenarioActiveStatus) {
            ParkingScenarioActiveStatus.PARALLEL -> when (side) {
                ParkingSideActiveStatus.LEFT -> DriveState.LEFT_PARALLEL
                ParkingSideActiveStatus.RIGHT -> DriveState.RIGHT_PARALLEL
                else -> straight(maneuver.parkingDirectionActiveStatus)
            }
            ParkingScenarioActiveStatus.PERPENDICULAR -> when (side) {
                ParkingSideActiveStatus.LEFT -> DriveState.LEFT_PERPENDICULAR
                ParkingSideActiveStatus.RIGHT -> DriveState.RIGHT_PERPENDICULAR
                else -> straight(maneuver.parkingDirectionActiveStatus)
            }
            else -> straight(maneuver.parkingDirectionActiveStatus)
        }
    }

    private fun straight(direction: ParkingDirectionActiveStatus): DriveState = when (direction) {
        ParkingDirectionActiveStatus.FORWARD -> DriveState.FORWARDS
        ParkingDirectionActiveStatus.BACKWARD -> DriveState.BACKWARDS
        else -> DriveState.INIT
    }
}
