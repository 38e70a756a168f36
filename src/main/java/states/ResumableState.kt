package states

import app.sensors.StateMachineListener
import statemachine.StateMachine

/**
 * A vehicle state that runs a nested machine ([valueHolder]) while it is current and, when it is
 * entered, reports its values to the listener of the running machine ([viewModelScope]).
 */
abstract class ResumableState : VehicleState() {
    abstract val valueHolder: StateMachine

    /** What the state reports to the listener when it is entered. */
    abstract fun notifyValues()

    /** The listener that the running state machine reports to, if it takes reports. */
    val viewModelScope: StateMachineListener? get() = tracker as? StateMachineListener

    override fun createListener(): StateMachine? = valueHolder

    override fun onEntry() = notifyValues()
}
