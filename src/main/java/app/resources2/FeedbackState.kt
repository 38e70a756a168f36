package app.resources2

/** The feedback (bug report) screen's state, under the name its screens and jobs use. */
typealias FeedbackState = State
