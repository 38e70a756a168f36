package extensions

/**
 * The text under which a failure is logged: the throwable with its message and stack trace.
 */
fun Throwable.toLogString(): String = stackTraceToString()
