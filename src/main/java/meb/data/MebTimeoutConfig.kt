package meb.data

/**
 * The MEB park-assist states' touch-diagnosis timeout in milliseconds of the timeout tick (TimeoutEvent.time since
 * the state was entered; MappingLambda's MEB arm reports an internal touch-diagnosis timeout once it is reached). No
 * caller or comment gives its value: the number is a guess.
 */
object MebTimeoutConfig {
    /** How long the touch diagnosis may run before it times out. Guessed. */
    const val touchTimeout: Long = 10_000L
}
