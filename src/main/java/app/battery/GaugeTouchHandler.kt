/*
 * Turns raw touch events into a gauge drag. A press within touchSlop of the origin starts the drag
 * and asks the parent not to intercept. Each move while dragging writes DragMath.dragValue of the
 * stored position and touch into offsetHandler. Lift or cancel lets the parent intercept again and
 * calls onRelease. isDragging carries the drag between events, so a press must come first.
 */
package app.battery

import android.view.MotionEvent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import kotlin.math.pow
import kotlin.math.sqrt

@OptIn(ExperimentalComposeUiApi::class)
class GaugeTouchHandler(
    val enabled: Boolean,
    val originState: MutableState<*>,
    val touchSlop: Int,
    val onRelease: () -> Unit,
    val pressedState: MutableState<*>,
    val isDragging: MutableState<Boolean>,
    val positionState: MutableState<*>,
    val offsetHandler: MutableFloatState
) : Function1<MotionEvent, Boolean> {

    override fun invoke(event: MotionEvent): Boolean {
        var handled = false
        // When disabled, every event is reported unhandled and no state changes.
        if (!enabled) return handled

        val touchPoint = Offset(event.x, event.y)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val origin = originState.value as Offset
                val dx = (touchPoint.x - origin.x).toDouble()
                val dy = (touchPoint.y - origin.y).toDouble()
                // For origin (100, 100) and touch (103, 104) the distance is 5, so a touchSlop of
                // 5 or more starts the drag; equal distance counts.
                val distance = sqrt(dx.pow(2.0).toFloat() + dy.pow(2.0).toFloat())

                if (distance <= touchSlop) {
                    (pressedState.value as RequestDisallowInterceptTouchEvent)(true)
                    isDragging.value = true
                    val delta = DragMath.dragValue(
                        positionState.value as Offset,
                        touchPoint
                    )
                    offsetHandler.floatValue = delta
                } else {
                    isDragging.value = false
                }
                // Down and move report true only while a drag is active.
                handled = isDragging.value as Boolean
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging.value as Boolean) {
                    val delta = DragMath.dragValue(
                        positionState.value as Offset,
                        touchPoint
                    )
                    offsetHandler.floatValue = delta
                }
                handled = isDragging.value as Boolean
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (pressedState.value as RequestDisallowInterceptTouchEvent)(false)
                // Checked before the reset below, so onRelease fires only when a drag was active.
                if (isDragging.value as Boolean) onRelease()
                isDragging.value = false
                // Always false here, since the flag was just cleared.
                handled = isDragging.value as Boolean
            }
        }

        return handled
    }
}
