package app.gesture

/** The tracker of a run of mouse-wheel (scroll) events: the source that a [WheelGestureListener] is told its phases by. */
open class WheelGestureTracker
