package app.input

import android.view.MotionEvent

/** A region that handles the touch events handed to it ([OnTouchEventAdapter] forwards them). */
interface TouchRegion {
    /** Handles [event]; true when it was consumed. */
    fun onTouchEvent(event: MotionEvent): Boolean
}
