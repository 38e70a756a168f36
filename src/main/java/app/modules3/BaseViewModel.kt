package app.modules3

import app.sensors.BaseState
import app.sensors.StateMachineListener

/**
 * A root state of the PPE parking machines that tells its listener ([stateListener]) its values
 * when it is entered ([notifyStateChanged]); the nested machine and the step are [BaseState]'s.
 */
abstract class BaseViewModel : BaseState() {
    val stateListener: StateMachineListener? get() = converter

    /** What the state tells the listener when it is entered; nothing unless a state says so. */
    open fun notifyStateChanged() {}

    override fun onEntry() = notifyStateChanged()
}
