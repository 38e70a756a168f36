package app.battery

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The charge limit dragged on the battery gauge (BatteryGaugeKt2.BatteryGauge): a touch on the thumb starts a drag,
 * the drag turns the gauge's angle (clockwise from the top, DragMath over angleDegrees) which snaps to the nearest
 * limit step (NearestStepCoroutine), and the release is reported once; a touch off the thumb or on a disabled gauge
 * moves nothing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ChargeLimitGaugeJobTest {

    // As BatteryGauge holds them: the canvas centre, the thumb (at the top for a limit of 100), the angle
    private val center = mutableStateOf(Offset(100f, 100f))
    private val thumb = mutableStateOf(Offset(100f, 0f))
    private val angle = mutableFloatStateOf(360f)
    private val dragging = mutableStateOf(false)
    private var released = 0

    private fun gauge(enabled: Boolean = true) = GaugeTouchHandler(
        enabled, thumb, 44, { released++ }, mutableStateOf(RequestDisallowInterceptTouchEvent()), dragging, center, angle)

    private fun touch(action: Int, x: Float, y: Float): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    private fun step(): Int = mutableIntStateOf(0).also { runBlocking { NearestStepCoroutine(angle, it) } }.intValue

    @Test
    fun `a drag from the thumb turns the gauge clockwise and snaps the limit`() {
        val gauge = gauge()
        assertTrue(gauge(touch(MotionEvent.ACTION_DOWN, 110f, 10f)))
        assertTrue(gauge(touch(MotionEvent.ACTION_MOVE, 200f, 100f)))
        assertEquals(90f, angle.floatValue, 0.01f)
        assertTrue(gauge(touch(MotionEvent.ACTION_MOVE, 100f, 200f)))
        assertEquals(180f, angle.floatValue, 0.01f)
        assertEquals(50, step())
        gauge(touch(MotionEvent.ACTION_MOVE, 5f, 75f))
        assertEquals(80, step())

        assertFalse(gauge(touch(MotionEvent.ACTION_UP, 5f, 75f)))
        assertEquals(1, released)
        assertFalse(dragging.value)
    }

    @Test
    fun `a drag cancelled by the system is released once`() {
        val gauge = gauge()
        assertTrue(gauge(touch(MotionEvent.ACTION_DOWN, 110f, 10f)))
        assertTrue(gauge(touch(MotionEvent.ACTION_MOVE, 200f, 100f)))
        assertFalse(gauge(touch(MotionEvent.ACTION_CANCEL, 200f, 100f)))
        assertEquals(1, released)
        assertFalse(dragging.value)
    }

    @Test
    fun `a touch off the thumb or on a disabled gauge moves nothing`() {
        val gauge = gauge()
        assertFalse(gauge(touch(MotionEvent.ACTION_DOWN, 100f, 150f)))
        assertFalse(gauge(touch(MotionEvent.ACTION_MOVE, 200f, 100f)))
        gauge(touch(MotionEvent.ACTION_UP, 200f, 100f))

        val disabled = gauge(enabled = false)
        assertFalse(disabled(touch(MotionEvent.ACTION_DOWN, 100f, 0f)))
        assertFalse(disabled(touch(MotionEvent.ACTION_MOVE, 200f, 100f)))

        assertEquals(360f, angle.floatValue, 0f)
        assertEquals(0, released)
    }
}
