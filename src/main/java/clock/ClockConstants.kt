package clock

import vehicle.messages.TimeConstants

/**
 * The tick of the RPA state machines (ConnectionFeature, SubStateMachine's RPA kind,
 * ScenarioSelectionMachine): how often they are fed the elapsed time. No caller gives its
 * value: it follows the MEB sub-machine's tick (StateMachineConfigBase, TimeConstants.defaultRetryDelay).
 */
object ClockConstants {
    /** Read by SubStateMachine only to load this class first. */
    const val marker: Int = 0

    @JvmField
    val defaultTimeoutMillis: Long = TimeConstants.defaultRetryDelay

    @JvmField
    val timeout: Long = defaultTimeoutMillis
}
