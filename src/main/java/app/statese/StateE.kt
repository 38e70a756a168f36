package app.statese

import statemachine2.Event
import statemachine2.NoOpInputAction
import statemachine2.SubStateBase

/**
 * ConnectionFeature's connecting step: entered while the car link is connecting; it reacts to no event itself.
 */
class StateE : SubStateBase() {
    override fun getType(): (Event) -> Any? = NoOpInputAction.ignoreInputs
}
