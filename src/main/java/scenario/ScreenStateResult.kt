package scenario

import app.sensors.StateMachineListener
import statemachine.StateMachine
import statemachine2.Event
import statemachine2.StateMachineState

/**
 * A state of the MEB parking machines that runs a nested machine ([listener]) while it is current,
 * reports to the machine's listener ([callback]) when it is entered, and moves on by [stateType].
 */
abstract class ScreenStateResult : StateMachineState() {
    abstract val listener: StateMachine

    abstract val stateType: (Event) -> Any?

    /** What the state tells the listener when it is entered. */
    abstract fun notifyCallback()

    val callback: StateMachineListener? get() = tracker as? StateMachineListener

    override fun createListener(): StateMachine? = listener

    override fun onEntry() = notifyCallback()

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = stateType as (Event) -> StateMachineState?
}
