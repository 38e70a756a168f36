/*
 * Keeps the current state values, uses a StateConfigProvider built on itself as its state machine,
 * and pushes those values to converter, if one is set, on entry.
 */
package app.modules3

import statemachine.StateMachine
import app.sensors.BaseState as StateHost
import parking.ppe.PpeStateValues as StateValues

class StateViewModel(
    initialStateValues: StateValues,
    val keepAlive: Boolean,
) : StateHost() {

    var stateValues: StateValues = initialStateValues

    val holder = StateConfigProvider(this)

    override val stateMachine: StateMachine get() = holder

    override val onStep = NoOpAction.SIX

    override fun onEntry() {
        converter?.updateValues(stateValues)
    }
}
