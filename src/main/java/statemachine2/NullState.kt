package statemachine2

/**
 * The state of a machine that is not running; it reacts to no event.
 */
class NullState : StateMachineState() {
    override fun transitions(): (Event) -> StateMachineState? = NoOpInputAction.ignoreInputs
}
