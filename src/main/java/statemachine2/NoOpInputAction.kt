package statemachine2

/**
 * Transition function that always returns null, so no event changes state.
 */
class NoOpInputAction(val kind:Int):(Event)->StateMachineState? {
    companion object {
        val ignoreInputs: NoOpInputAction = NoOpInputAction(0)
        val ignoreOthers: NoOpInputAction = NoOpInputAction(1)
    }

    // Ignores the event and never leads to another state
    override fun invoke(event: Event): StateMachineState? {
        // Both kinds behave identically; kind only distinguishes the two shared instances.
        when (kind) {
            0 -> {
            }
            1 -> {
            }
        }
        return null
    }
}
