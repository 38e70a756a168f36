package states

import statemachine2.Event
import statemachine2.StateMachineState

/**
 * A state of the parking machine that follows what the car reports (vehicle states): its
 * transitions come from one function, [specProvider], that maps an input event to the next state,
 * or to null to stay in this one.
 */
abstract class VehicleState : StateMachineState() {
    abstract val specProvider: (Event) -> Any?

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = specProvider as (Event) -> StateMachineState?
}
