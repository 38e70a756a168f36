/*
 * Starting screen state result: it holds MEB values, builds a ScenarioStateMachine that begins in
 * a ScenarioValuesState at DriveState.INIT, and publishes the values to the converter when one is
 * set. The companion supplies the scenario set that every ScenarioState subclass here passes on,
 * and the four scenario change commands.
 */
package app.di.modules5

import meb.data.MEBStateValues
import parking.DriveState
import parking.ParkingCommand
import statebase.ScreenStateResult
import statemachine.StateMachine
import statemachine2.Event

class InitialState(val values: MEBStateValues) : ScreenStateResult() {

    val scenarioStateMachine =
        ScenarioStateMachine(values)

    override fun getStateMachine(): StateMachine = scenarioStateMachine

    override val stateListener: (Event) -> Any? = StateListener.PLAY

    override fun publish() {
        converter?.onValuesChanged(values)
    }

    companion object {

        /**
         * INIT is not in supportedScenarios, so the first ScenarioValuesState starts with current
         * and target outside that set.
         */
        val initialScenario = DriveState.INIT

        val changeEvents = setOf(
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL
        )

        val supportedScenarios = setOf(
            DriveState.FORWARDS,
            DriveState.BACKWARDS,
            DriveState.LEFT_PARALLEL,
            DriveState.RIGHT_PARALLEL
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is InitialState && other.values == values
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "${this::class.simpleName}(values = $values)"
    }
}
