package app.vehicle.events2

import app.di.modules5.FlowTransform
import app.parking.message.MlbState
import app.sensors.StateMachineListener
import statemachine2.Event
import states.VehicleState
import vehicle.messages.ScreenStateData2

/**
 * Base of the MLB drive states (function status, values status, idle, parking status, parking
 * check): the MLB parking values and the function status the car last reported. [transition] is
 * the step they all run first (FlowTransform case 10: take the car's new values, stop the drive
 * on a stopping reason, go to the key-lost state when the key is out of range); each state's own
 * [specProvider] then picks its next state. Every state passes 0 as [variant]; nothing reads it.
 */
abstract class EventData(val variant: Int) : VehicleState() {
    abstract var values: ScreenStateData2?
    abstract var currentFunctionStatus: MlbState

    /** The listener of the running machine, as ResumableState reads it; these states run no nested machine. */
    val viewModelScope: StateMachineListener? get() = tracker as? StateMachineListener

    /** The listener of the running machine, which takes the values and the commands for the car. */
    val converter: StateMachineListener? get() = viewModelScope

    private val commonStep = FlowTransform(this, 10)

    /** The step shared by all MLB drive states; null to stay in this state. */
    fun transition(event: Event): Any? = commonStep(event)

    /** What the state reports to the listener when it is entered. */
    open fun notifyValues() {
        values?.let { viewModelScope?.onValues(it) }
    }

    override fun onEntry() = notifyValues()
}
