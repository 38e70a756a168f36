package app.drive.multitouch

import app.drive.LambdaDispatch
import state.ScenarioStateBase
import statemachine2.DataEventThree
import statemachine2.Event
import statemachine2.StateMachineState

/**
 * The guard state an MEB sub machine enters when the user touches with more than one finger
 * (LambdaDispatch kind 14, the machine-wide transition of StateMachineConfigBase kind 0, builds it
 * from the machine's current state and the touch input). While it is current, the state it
 * interrupted ([resumeState]) keeps taking the input, and the user's resume action returns to it
 * (its transitions are LambdaDispatch kind 15).
 */
class MultiTouchState(
    var resumeState: StateMachineState,
    val event: DataEventThree,
) : ScenarioStateBase() {
    override val stateProvider: (Event) -> Any? = LambdaDispatch(this, 15)
}
