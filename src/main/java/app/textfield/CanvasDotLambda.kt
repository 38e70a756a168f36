/*
 * Draws a ring on a canvas as a circle stroked in the given color, with a radius of half the gap
 * between the outer and inner sizes and a stroke as wide as the inner size.
 */
package app.textfield

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class CanvasDotLambda(
    private val color: Color,
    private val outerSize: Dp,
    private val innerSize: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Example: outer 8dp and inner 2dp give a radius of 3dp, and the 2dp stroke centered on it
        // reaches out to 4dp, exactly half the outer size.
        val radius = with(drawScope) {
            (outerSize - innerSize).toPx()
        } / 2f
        drawScope.drawCircle(
            color = color,
            radius = with(drawScope) {
                radius
            },
            style = Stroke(with(drawScope) {
                innerSize.toPx()
            })
        )
    }
}
