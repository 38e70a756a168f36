package app.compose.util

/** The cause of an error result that carries only a message for the user (and an optional cause). */
class FailureMessage(message: String?, cause: Throwable?) : Exception(message, cause)
