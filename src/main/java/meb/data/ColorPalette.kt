package meb.data

/**
 * The default timeout of the park-assist state machines (StateMachineConfigBase's kind 0, the multi-touch guard):
 * its holder has the made-up name ColorPalette. No caller gives the value: taken as the touch-diagnosis timeout of
 * [MebTimeoutConfig], the guard's own timeout.
 */
object ColorPalette {
    const val defaultDelay: Long = MebTimeoutConfig.touchTimeout
}
