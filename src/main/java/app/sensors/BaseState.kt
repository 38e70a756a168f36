package app.sensors

import statemachine.StateMachine
import statemachine2.Event
import statemachine2.StateMachineState

/**
 * A park-assist state that runs a nested [stateMachine] while it is active; [onStep] maps an input
 * event to the next state, or to null to stay in this one. [converter] is the tracker that the
 * owning state machine attached, if any.
 */
abstract class BaseState : StateMachineState() {
    abstract val stateMachine: StateMachine
    abstract val onStep: (Event) -> Any?

    val converter: StateMachineListener? get() = tracker as? StateMachineListener

    override fun createListener(): StateMachine? = stateMachine

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = onStep as (Event) -> StateMachineState?
}
