/*
 * Draws a ticket-shaped corner mark into a DrawScope: a thin primary outline plus a very faint
 * gradient fill that closes the shape against the canvas edges. When onTopHalf is true it uses the
 * left-hand ticket path and closes the fill along the bottom edge; otherwise it uses the
 * right-hand path and closes the fill along the right edge. reversed only flips the gradient's
 * color order.
 */
package app.lambda

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui10.createTicketPathLeft
import app.ui10.createTicketPathRight
import androidx.compose.ui.graphics.Brush.Companion as ManeuverInfoDescriptor
import theme.Palette

class CornerIcon(
    val size: Float,
    val onTopHalf: Boolean,
    val reversed: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val strokeWidth = with(scope) { 1.dp.toPx() }
        // The ticket is drawn at 70% of size, e.g. 40f gives 28f.
        val iconSize = size * 0.7f

        if (!onTopHalf) {
            val rotatedPath = createTicketPathRight(scope, iconSize)
            // A second path is requested for the fill because the lineTo and close calls below
            // change the path they act on.
            val fullTicketPath = createTicketPathRight(scope, iconSize)
            fullTicketPath.lineTo(scope.size.width, scope.size.height)
            fullTicketPath.lineTo(scope.size.width, 0f)
            fullTicketPath.close()
            val strokeStyle = Stroke(width = strokeWidth)
            scope.drawPath(rotatedPath, Palette.primary, 0.5f, strokeStyle)

            val directions = listOf(Palette.primary, Palette.secondary)
            val gradient = ManeuverInfoDescriptor.gradientBrush(
                if (reversed) directions else directions.reversed())
            scope.drawPath(fullTicketPath, gradient, 0.05f)
        } else {
            val rotatedPath = createTicketPathLeft(scope, iconSize)
            val fullTicketPath = createTicketPathLeft(scope, iconSize)
            fullTicketPath.lineTo(scope.size.width, scope.size.height)
            fullTicketPath.lineTo(0f, scope.size.height)
            fullTicketPath.close()
            val strokeStyle = Stroke(width = strokeWidth)
            scope.drawPath(rotatedPath, Palette.primary, 0.5f, strokeStyle)

            val directions = listOf(Palette.primary, Palette.secondary)
            val gradient = ManeuverInfoDescriptor.gradientBrush(
                if (reversed) directions else directions.reversed())
            scope.drawPath(fullTicketPath, gradient, 0.05f)
        }
    }
}
