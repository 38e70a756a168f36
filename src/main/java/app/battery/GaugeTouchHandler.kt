package app.battery

import android.view.MotionEvent
import app.screens2.k3_2
import kotlin.math.pow
import kotlin.math.sqrt

class GaugeTouchHandler(
    val enabled: Boolean,
    val originState: u0.W_2,
    val touchSlop: Int,
    val onRelease: () -> Unit,
    val pressedState: u0.W_2,
    val isDragging: u0.W_2,
    val positionState: u0.W_2,
    val offsetHandler: u0.a0_2
) : Function1<MotionEvent, Boolean> {

    override fun invoke(event: MotionEvent): Boolean {
        var handled = false
        if (!enabled) return handled

        val touchPoint = k3_2.b(event.x, event.y)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val origin = (originState.value as L0.c_2).a
                val dx = (L0.c_2.d(touchPoint) - L0.c_2.d(origin)).toDouble()
                val dy = (L0.c_2.e(touchPoint) - L0.c_2.e(origin)).toDouble()
                // Distance from the touch to the stored origin; a drag only starts when this is
                // within touchSlop.
                val distance = sqrt(dx.pow(2.0).toFloat() + dy.pow(2.0).toFloat())

                if (distance <= touchSlop) {
                    (pressedState.value as W0.z_2).d?.f = true
                    isDragging.value = true
                    val delta = DragMath.dragValue(
                        (positionState.value as L0.c_2).a,
                        touchPoint
                    )
                    offsetHandler.g(delta)
                } else {
                    isDragging.value = false
                }
                // The event is only consumed while a drag is active, so other touches pass
                // through.
                handled = isDragging.value as Boolean
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging.value as Boolean) {
                    val delta = DragMath.dragValue(
                        (positionState.value as L0.c_2).a,
                        touchPoint
                    )
                    offsetHandler.g(delta)
                }
                handled = isDragging.value as Boolean
            }

            MotionEvent.ACTION_UP -> {
                (pressedState.value as W0.z_2).d?.f = false
                // onRelease runs only when a drag was active, and the flag is cleared after it, so
                // one release fires it once.
                if (isDragging.value as Boolean) onRelease()
                isDragging.value = false
                handled = isDragging.value as Boolean
            }
        }

        return handled
    }
}
