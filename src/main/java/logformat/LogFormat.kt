package logformat

import app.messages.MessageFormatter

/** A log line's message as the app's logger takes it: built (trailing blanks removed) only when written. */
fun asLogMessage(text: String): () -> Any? = { MessageFormatter.format(text) }
