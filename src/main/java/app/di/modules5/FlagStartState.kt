/*
 * Screen state result that holds replaceable MEB values and a start flag, builds its own
 * ScenarioStateMachine, and publishes the current values to the converter when one is set.
 */
package app.di.modules5

import meb.data.MEBStateValues
import statebase.ScreenStateResult
import statemachine.StateMachine
import statemachine2.Event

class FlagStartState(val useFirstScenario: Boolean, initialStateValues: MEBStateValues) : ScreenStateResult() {

    var values: MEBStateValues = initialStateValues

    val scenarioStateMachine = ScenarioStateMachine(this)

    override fun getStateMachine(): StateMachine = scenarioStateMachine

    override fun publish() {
        converter?.onValuesChanged(values)
    }

    override val stateListener: (Event) -> Any? = StateListener.STOP
}
