package app.gesture

/** The tracker of one touch gesture: the source that a [GestureListener] is told a gesture's phases by. */
open class GestureTracker
