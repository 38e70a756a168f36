package app.dashboard2

/** The single range card's state under the name the gauge views use. */
typealias SingleState = Single
