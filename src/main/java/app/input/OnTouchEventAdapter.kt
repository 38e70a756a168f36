/*
 * Wraps a TouchRegion as a function that passes every MotionEvent it receives to the region's
 * onTouchEvent.
 */
package app.input

import android.view.MotionEvent

class OnTouchEventAdapter(
    val owner: TouchRegion,
    val kind: Int,
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent): Unit = when (kind) {
        0    -> { owner.onTouchEvent(event); Unit }
        else -> { owner.onTouchEvent(event); Unit }
    }
}
