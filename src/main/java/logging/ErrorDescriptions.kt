package logging

/**
 * Turns a caught failure into the text of a log line: its stack trace, causes included.
 */
object ErrorDescriptions {

    @JvmStatic
    fun describe(throwable: Throwable): String = throwable.stackTraceToString()
}
