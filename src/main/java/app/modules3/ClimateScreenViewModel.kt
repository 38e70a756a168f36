/*
 * View model for scenario selection whose StateConfigProvider starts in a ScenarioValueState. That
 * state moves from DriveState.INIT toward initialDirection, using the supplied values. The
 * companion lists the six scenario-change commands and the six drive directions, which pair up by
 * name. Its onStep returns null for every event.
 */
package app.modules3

import app.parking.DriveState
import parking.ParkingCommand
import parking.ppe.PpeStateValues
import statemachine2.Event

class ClimateScreenViewModel(val initialStateValues: PpeStateValues) : BaseViewModel() {
    override val stateMachine = StateConfigProvider(this)

    override val onStep: (Event) -> Any? = NoOpAction.FIVE

    companion object {
        /**
         * StateConfigProvider also reads this as the target scenario of the starting state.
         */
        val initialDirection = DriveState.FORWARDS

        /**
         * setOf keeps insertion order, but the two sets use different orders: commands begin with
         * backwards, while directions begin with forwards.
         */
        val scenarioSelectionActions =
            setOf(
                ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
                ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
                ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
                ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
                ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PERPENDICULAR,
                ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PERPENDICULAR
            )

        val directions =
            setOf(
                initialDirection,
                DriveState.BACKWARDS,
                DriveState.LEFT_PARALLEL,
                DriveState.RIGHT_PARALLEL,
                DriveState.LEFT_PERPENDICULAR,
                DriveState.RIGHT_PERPENDICULAR
            )
    }
}
