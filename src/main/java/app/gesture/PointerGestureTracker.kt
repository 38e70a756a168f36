package app.gesture

import android.view.MotionEvent

/**
 * Tracks a multi-pointer gesture and reports its phases to [listener]: a second pointer going down begins it (the
 * listener's answer says whether it takes the gesture), moves update it while at least two pointers are down, and a
 * pointer leaving (or a cancel) ends it.
 */
open class PointerGestureTracker(private val listener: PointerGestureListener) {
    /** Whether a gesture is in progress (begun and taken by the listener). */
    var inProgress: Boolean = false
        private set

    /** Feeds one touch event; returns whether the tracker used it. */
    open fun onTouchEvent(event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_POINTER_DOWN -> {
            if (!inProgress && event.pointerCount >= 2) {
                inProgress = listener.onBegin(this, event)
            }
            inProgress
        }
        MotionEvent.ACTION_MOVE -> inProgress && listener.onUpdate(this, event)
        MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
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
