package app.dashboard2

/** The single range card's state under the name the gauge views use (settled: SingleState = Single). */
typealias SingleState = Single
