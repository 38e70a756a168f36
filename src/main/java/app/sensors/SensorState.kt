package app.sensors

import statemachine2.Event
import statemachine2.StateMachineState

/**
 * A state of the park-assist state machine whose transitions come from one step function:
 * [onStep] maps an input event to the next state, or to null to stay in this one.
 */
abstract class SensorState : StateMachineState() {
    abstract val onStep: (Event) -> Any?

    /** The listener that the running state machine reports to, if it takes reports. */
    val client: StateMachineListener? get() = tracker as? StateMachineListener

    /** The same listener under the name the PPE function states use (as BaseState's converter). */
    val converter: StateMachineListener? get() = client

    /** What the state sends to the car when it is entered. */
    open fun execute() {}

    override fun onEntry() = execute()

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = onStep as (Event) -> StateMachineState?
}
