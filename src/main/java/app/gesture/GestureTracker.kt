package app.gesture

import android.view.MotionEvent

/**
 * Tracks one touch gesture from its MotionEvents and reports its phases to [listener]: the first finger down begins
 * it (the listener's answer says whether it takes the gesture), moves update it while it is taken, and the last
 * finger up or a cancel ends it.
 */
open class GestureTracker(private val listener: GestureListener) {
    /** Whether a gesture is in progress (begun and taken by the listener). */
    var inProgress: Boolean = false
        private set

    /** Feeds one touch event; returns whether the tracker used it. */
    open fun onTouchEvent(event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            inProgress = listener.onBegin(this, event)
            inProgress
        }
        MotionEvent.ACTION_MOVE -> inProgress && listener.onUpdate(this, event)
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            val wasInProgress = inProgress
            if (wasInProgress) {
                inProgress = false
                listener.onEnd(this, event)
            }
            wasInProgress
        }
        else -> false
    }
}
