package app.statesd

import statemachine2.Event
import statemachine2.NoOpInputAction
import statemachine2.SubStateBase

/**
 * ConnectionFeature's pairing step: entered when the car link awaits pairing; it reacts to no event itself (the machine's transition function moves it on).
 */
class StateD : SubStateBase() {
    override fun getType(): (Event) -> Any? = NoOpInputAction.ignoreInputs
}
