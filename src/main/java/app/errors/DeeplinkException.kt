package app.errors

/** A deeplink that was expected to be handled but was not (or failed), with its cause if any. */
class DeeplinkException(message: String, cause: Throwable?) : Exception(message, cause)
