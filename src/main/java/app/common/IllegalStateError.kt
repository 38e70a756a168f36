package app.common

/**
 * The failure a screen view model reports when it can't show what it was asked for (ScreenViewModel: "Unable to show
 * screen ... with vin ..."), wrapped in an ErrorResult and shown as its error state. [kind] is the release build's
 * second constructor argument (always 0 at the callers); it is kept, not interpreted.
 */
class IllegalStateError(message: String?, val kind: Int = 0) : IllegalStateException(message)
