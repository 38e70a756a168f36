package resume

import app.di.modules5.FlowTransform
import statemachine2.DataEventThree
import statemachine2.Event
import statemachine2.StateMachineState
import states.VehicleState

/**
 * The multi-touch guard of the MLB machines, as app.drive.multitouch.MultiTouchState is the MEB one: FlowTransform
 * kind 7 (the machine-wide transition) enters it when the user touches with more than one finger ([event]), starting
 * from the machine's initial state. While it is current, [current] keeps taking the car's input, and the user's
 * resume action returns to it (its transitions are FlowTransform kind 8).
 */
class ResumableStateHolder(
    var current: StateMachineState,
    val event: DataEventThree,
) : VehicleState() {
    override val specProvider: (Event) -> Any? = FlowTransform(this, 8)
}
