package app.ui9

/**
 * Argument and null checks of their callers (the parking flag provider, the emoji tint helper):
 * a failed check throws at once.
 */
object Checks {
    /** Throws IllegalArgumentException when [condition] is false. */
    @JvmStatic
    fun checkArgument(condition: Boolean) {
        require(condition)
    }

    /** [value] itself; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
