package clock

/**
 * The tick of the RPA state machines (ConnectionFeature, SubStateMachine's RPA kind, ScenarioSelectionMachine): how
 * often they are fed the elapsed time, in milliseconds. No caller gives its value: it follows the MEB sub-machine's
 * tick (StateMachineConfigBase takes TimeConstants.defaultRetryDelay, 30 ms).
 */
object ClockConstants {
    /** Read by SubStateMachine only to load this class first. */
    const val marker: Int = 0

    const val defaultTimeoutMillis: Long = 30L

    const val timeout: Long = defaultTimeoutMillis
}
