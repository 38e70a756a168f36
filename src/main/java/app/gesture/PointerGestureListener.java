/*
 * Callbacks a PointerGestureTracker calls with each MotionEvent; begin and update return a
 * boolean, end returns nothing.
 */
package app.gesture;

import android.view.MotionEvent;

public interface PointerGestureListener {
    boolean onBegin(PointerGestureTracker tracker, MotionEvent motionEvent);

    boolean onUpdate(PointerGestureTracker tracker, MotionEvent motionEvent);

    void onEnd(PointerGestureTracker tracker, MotionEvent motionEvent);
}
