package app.statesf

import statemachine2.Event
import statemachine2.NoOpInputAction
import statemachine2.SubStateBase

/**
 * ConnectionFeature's driving step: entered once the car link is connected; it reacts to no event itself.
 */
class StateF : SubStateBase() {
    override fun getType(): (Event) -> Any? = NoOpInputAction.ignoreInputs
}
