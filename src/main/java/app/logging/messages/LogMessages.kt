package app.logging.messages

/** The text of a log line. */
fun logMessage(text: String): String = text
