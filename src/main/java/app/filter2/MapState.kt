package app.filter2

/** The map screen state under its other name. */
typealias MapState = State
