package app.gesture

import android.view.MotionEvent

/**
 * Tracks a run of mouse-wheel (scroll) events and reports its phases to [listener]: the first scroll event begins it
 * (the listener's answer says whether it takes the gesture), later scroll events update it, and the pointer leaving
 * the view (hover exit) or [finish] ends it.
 */
open class WheelGestureTracker(private val listener: WheelGestureListener) {
    /** Whether a gesture is in progress (begun and taken by the listener). */
    var inProgress: Boolean = false
        private set

    /** Feeds one generic motion event; returns whether the tracker used it. */
    open fun onGenericMotionEvent(event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_SCROLL -> if (inProgress) {
            listener.onUpdate(this, event)
        } else {
            inProgress = listener.onBegin(this, event)
            inProgress
        }
        MotionEvent.ACTION_HOVER_EXIT -> finish(event)
        else -> false
    }

    /** Ends the gesture in progress with [event]; returns whether one was in progress. */
    open fun finish(event: MotionEvent): Boolean {
        val wasInProgress = inProgress
        if (wasInProgress) {
            inProgress = false
            listener.onEnd(this, event)
        }
        return wasInProgress
    }
}
