package statemachine2

/**
 * A state without a nested machine; [getType] gives the function that maps an event to the next
 * state, or null to stay.
 */
abstract class SubStateBase : StateMachineState() {

    abstract fun getType(): (Event) -> Any?

    @Suppress("UNCHECKED_CAST")
    override fun transitions(): (Event) -> StateMachineState? = getType() as (Event) -> StateMachineState?
}
