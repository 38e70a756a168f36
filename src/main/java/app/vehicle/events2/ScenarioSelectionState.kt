/*
 * Resumable state for picking a parking scenario: it keeps the values it was built with, reports
 * them through notifyValues and owns a ScenarioSelectionMachine built around itself. Its companion
 * lists the scenario-change commands and the supported scenarios.
 */
package app.vehicle.events2

import statemachine2.Event
import drive.DriveState
import parking.ParkingCommand
import states.ResumableState
import statemachine.StateMachine
import vehicle.messages.ScreenStateData2

class ScenarioSelectionState(
    initialStateValues: ScreenStateData2,
) : ResumableState() {
    /**
     * Read-only, so notifyValues always sends the values given at construction.
     */
    val initialValues: ScreenStateData2 = initialStateValues

    override val valueHolder: StateMachine = ScenarioSelectionMachine(this)

    override fun notifyValues() {
        viewModelScope?.onValues(initialValues)
    }

    override val specProvider: (Event) -> Any?
        get() = CarStatusRepository.scenarioSelectionSpec

    companion object {
        /**
         * FORWARDS is both the default and a member of SUPPORTED_SCENARIOS.
         */
        val DEFAULT_SCENARIO = DriveState.FORWARDS

        /**
         * Six commands, one for each of the six supported scenarios.
         */
        val SCENARIO_CHANGE_ACTIONS = setOf(
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PERPENDICULAR,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PERPENDICULAR,
        )

        /**
         * ScenarioStateBase copies this set into supportedScenarios, where it takes part in
         * equality and hashCode.
         */
        val SUPPORTED_SCENARIOS = setOf(
            DEFAULT_SCENARIO,
            DriveState.BACKWARDS,
            DriveState.LEFT_PARALLEL,
            DriveState.RIGHT_PARALLEL,
            DriveState.LEFT_PERPENDICULAR,
            DriveState.RIGHT_PERPENDICULAR,
        )
    }
}
