package app.sensors

import statemachine2.StateChangeListener

/**
 * What the park-assist states report to: the state callback that started their state machine, which
 * also takes the values that the states derive from the car's reports, the errors that end a parking
 * and the commands for the car. Values and commands are those of the car's family (PPE or MEB).
 */
interface StateMachineListener : StateChangeListener {
    fun updateValues(values: Any)

    fun reportError(cause: Any)

    fun sendCommand(command: Any)

    fun sendStateValues(values: Any)

    // The names the MEB states use for the same reports.
    fun onValuesChanged(values: Any) = updateValues(values)

    fun onValues(values: Any) = updateValues(values)

    fun serialize(values: Any) = updateValues(values)

    fun applyStateValues(values: Any) = updateValues(values)

    fun proceed(command: Any) = sendCommand(command)

    /** A stopped parking ends by disconnecting; the listener ends it as it ends it on an error. */
    fun onDisconnect(reason: Any) = reportError(reason)
}

/**
 * A state's timeout, reported to the machine's listener (a state's tracker) as the error that ends the parking; a
 * tracker that takes no reports (not a [StateMachineListener]) ignores it, as the states' converter does.
 */
fun StateChangeListener.reportTimeout(cause: Any) {
    (this as? StateMachineListener)?.reportError(cause)
}
