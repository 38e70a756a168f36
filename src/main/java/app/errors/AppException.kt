package app.errors

/** A failure of the app's own logic (not of the network or the system), with its message. */
open class AppException(message: String) : Exception(message)
