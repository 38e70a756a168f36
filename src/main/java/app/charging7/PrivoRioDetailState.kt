package app.charging7

/** The charging point detail screen's state, as the screens name it. */
typealias PrivoRioDetailState = PrivoRioDetailUIState
