/*
 * Screen state result with fixed values that drive a ScenarioStateMachine of Function states;
 * publish sends those values to the converter when one is set, and its listener is
 * StateListener.NONE.
 */
package app.di.modules5

import meb.data.MEBStateValues
import statebase.ScreenStateResult
import statemachine.StateMachine
import statemachine2.Event

class InitialScenarioState(initialStateValues: MEBStateValues) : ScreenStateResult() {

    val values: MEBStateValues = initialStateValues
    /**
     * Initialised after values, because the machine's constructor reads values.values to seed its
     * first FunctionInitState.
     */
    val scenarioStateMachine = ScenarioStateMachine(this)

    override fun getStateMachine(): StateMachine = scenarioStateMachine

    override fun publish() {
        converter?.onValuesChanged(values)
    }

    override val stateListener: (Event) -> Any? = StateListener.NONE

    override fun equals(other: Any?): Boolean {
        return other is InitialScenarioState && other.values == values
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "${this::class.simpleName}(values: $values)"
    }
}
