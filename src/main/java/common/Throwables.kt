package common

/** The failure's stack trace as text, for the log. */
fun stackTraceText(throwable: Throwable): String = throwable.stackTraceToString()
