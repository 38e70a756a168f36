/*
 * Callbacks a GestureTracker calls with a MotionEvent; begin and update return a boolean, end
 * returns nothing.
 */
package app.gesture;

public interface GestureListener {

    boolean onBegin(GestureTracker target, android.view.MotionEvent event);

    boolean onUpdate(GestureTracker target, android.view.MotionEvent event);

    void onEnd(GestureTracker target, android.view.MotionEvent event);


}
