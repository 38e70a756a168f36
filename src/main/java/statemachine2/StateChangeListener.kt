package statemachine2

/**
 * Told of every state switch of a state machine, before the new state's enter actions run.
 */
fun interface StateChangeListener {
    fun dispatch(info: StateChangeInformation)
}
