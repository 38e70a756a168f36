package app.overlay.error

// The overlay with the error info shown (title, description, button, error: the form ChargeStatusHelper.sendErrorEvent
// and the Java callers build) is OverlayErrorData's secondary constructor (OverlayErrorData.kt).
