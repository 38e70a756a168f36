package app.ui9

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * StepProgressBar's drawing: a track across the full width in [mutedColor] ([thickness] high, centred), the part up to
 * [currentStep] of [totalSteps] in [accentColor], and a [borderColor] mark ([markWidth] wide) at each boundary between
 * two steps, so the bar reads as totalSteps segments.
 */
fun DrawScope.drawStepProgress(
    currentStep: Int,
    totalSteps: Int,
    accentColor: Color,
    markWidth: Dp,
    thickness: Dp,
    mutedColor: Color,
    borderColor: Color,
) {
    val y = size.height / 2f
    val strokeWidth = thickness.toPx().coerceAtMost(size.height)
    drawLine(mutedColor, Offset(0f, y), Offset(size.width, y), strokeWidth, StrokeCap.Butt)
    val progressEnd = size.width * currentStep / totalSteps
    drawLine(accentColor, Offset(0f, y), Offset(progressEnd, y), strokeWidth, StrokeCap.Butt)
    val mark = markWidth.toPx()
    for (step in 1 until totalSteps) {
        val x = size.width * step / totalSteps
        drawLine(borderColor, Offset(x, y - strokeWidth / 2f), Offset(x, y + strokeWidth / 2f), mark, StrokeCap.Butt)
    }
}
