package logging

/**
 * The text that a log line gives for a caught exception: its stack trace, as the app's other
 * failure logs write it.
 */
object ErrorDescriptions {
    fun describe(throwable: Throwable): String = throwable.stackTraceToString()
}
