package app.modules3

import statemachine.StateMachine
import statehost.StateHost
import statevalues.StateValues

/**
 * Holds the current state values and exposes its config provider as the state machine.
 */
class StateViewModel(
    initialStateValues: StateValues,
    val keepAlive: Boolean,
) : StateHost() {

    var stateValues: StateValues = initialStateValues

    val holder = StateConfigProvider(this)

    override fun getStateMachine(): StateMachine = holder

    override fun getDefaultCallback(): (Any?) -> Unit = StateCallbacks.defaultCallback

    /**
     * Re-sends the current values; no update is sent while sink is null.
     */
    override fun flushState() {
        sink?.update(stateValues)
    }
}
