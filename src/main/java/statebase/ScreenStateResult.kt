package statebase

import app.sensors.StateMachineListener
import statemachine.StateMachine
import statemachine2.Event
import statemachine2.StateMachineState

/**
 * A root state of the MEB scenario machines that runs a nested machine ([getStateMachine]) while it
 * is current, publishes its values to the machine's listener ([converter]) when it is entered, and
 * moves on by [stateListener].
 */
abstract class ScreenStateResult : StateMachineState() {
    abstract fun getStateMachine(): StateMachine

    abstract val stateListener: (Event) -> Any?

    /** What the state tells the listener when it is entered. */
    abstract fun publish()

    val converter: StateMachineListener? get() = tracker as? StateMachineListener

    override fun createListener(): StateMachine? = getStateMachine()

    override fun onEntry() = publish()

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = stateListener as (Event) -> StateMachineState?
}
