/*
 * The same begin, update and end callback shape, but for a WheelGestureTracker.
 */
package app.gesture;

public interface WheelGestureListener {

    boolean onBegin(WheelGestureTracker target, android.view.MotionEvent event);

    boolean onUpdate(WheelGestureTracker target, android.view.MotionEvent event);

    void onEnd(WheelGestureTracker target, android.view.MotionEvent event);
}
