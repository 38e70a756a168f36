package states

import app.di.modules5.FlowTransform
import app.vehicle.events2.MLBTouchDiagnosisState
import statemachine2.Event

/** The car asks for the touch diagnosis (FlowTransform case 22); as the GenX diagnosis' active state. */
class TouchDiagnosisIdleState : MLBTouchDiagnosisState() {
    override val specProvider: (Event) -> Any? = FlowTransform(this, 22)
}

/** The car no longer asks for it (case 23); as the GenX diagnosis' inactive state. */
class TouchDiagnosisWaitingState : MLBTouchDiagnosisState() {
    override val specProvider: (Event) -> Any? = FlowTransform(this, 23)
}

/** The unlock step; [unlockedDoor] is true when it started from idle, false from waiting (case 24). */
class TouchDiagnosisUnlockState(val unlockedDoor: Boolean) : MLBTouchDiagnosisState() {
    override val specProvider: (Event) -> Any? = FlowTransform(this, 24)
}

/** After an unlock begun from idle, until the request ends or the lock times out (case 25). */
class TouchDiagnosisLockState : MLBTouchDiagnosisState() {
    override val specProvider: (Event) -> Any? = FlowTransform(this, 25)
}

/** After an unlock begun from waiting or a finished lock, until the car asks again (case 26). */
class TouchDiagnosisStartState : MLBTouchDiagnosisState() {
    override val specProvider: (Event) -> Any? = FlowTransform(this, 26)
}
