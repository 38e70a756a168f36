package logmessage

/**
 * Wraps a text as a lazily read log message, the form the log writer takes.
 */
fun createLogMessage(message: String): () -> Any? = { message }
