package statemachine2

import statemachine2.Event
import statemachine2.NoOpInputAction
import statemachine2.SubStateBase

/**
 * ConnectionFeature's final step: the connection flow has finished (stopped by the user or disconnected).
 */
class StateG : SubStateBase() {
    override fun getType(): (Event) -> Any? = NoOpInputAction.ignoreInputs
}
