package app.gesture

/** The tracker of a multi-pointer gesture: the source that a [PointerGestureListener] is told its phases by. */
open class PointerGestureTracker
