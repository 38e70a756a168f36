package state

import app.sensors.StateMachineListener
import statemachine2.Event
import statemachine2.StateMachineState

/**
 * A state of the MEB park-assist scenario machine whose transitions come from one function: [flow]
 * maps an input event to the next state, or to null to stay in this one. [converter] is the listener
 * that the running state machine reports to, if it takes reports; [onStop] is what the state does
 * when it stops.
 */
abstract class ScenarioStateBase : StateMachineState() {
    // The transition function: the Java states name it flow, the Kotlin ones stateProvider, the
    // parking states stateType (null until the state is chosen); each state overrides one of them,
    // which the others then read.
    open val stateType: ((Event) -> Any?)? get() = null

    open val flow: (Event) -> Any? get() = stateType ?: stateProvider

    open val stateProvider: (Event) -> Any? get() = stateType ?: flow

    val converter: StateMachineListener? get() = tracker as? StateMachineListener

    open fun onStop() {}

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = flow as (Event) -> StateMachineState?
}
