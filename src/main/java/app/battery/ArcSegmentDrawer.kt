/*
 * Draws one gauge's progress: kind 0 reads the left gauge value, any other kind the right, and
 * nothing is drawn while that value is null.
 */
package app.battery

import app.dashboard2.CombinedState
import app.dashboard2.value
import app.ui.drawProgressArc

class ArcSegmentDrawer(
    val state: CombinedState,
    val strokeWidth: Float,
    val color: Long,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as androidx.compose.ui.graphics.drawscope.DrawScope

        val value: Number? = when (kind) {
            0 -> state.leftGaugeData.value
            else -> state.rightGaugeData.value
        }

        value?.let {
            // Truncates and then clamps, so 123.7 becomes 100 and -5 becomes 0.
            val sweep = it.toInt().coerceIn(0, 100)
            drawProgressArc(strokeWidth, sweep, color, scope)
        }

        return Unit
    }
}
