package app.imaging

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter

/**
 * This painter drawn in [tint], centred on an area filled with [background] (the stand-in of a picture while it
 * loads or when it fails). The result has no size of its own: the background fills whatever it is drawn in.
 */
fun Painter.addBackground(background: Color, tint: Color): Painter = BackgroundPainter(this, background, tint)

private class BackgroundPainter(
    private val icon: Painter,
    private val background: Color,
    private val tint: Color,
) : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        drawRect(background)
        val iconSize = icon.intrinsicSize.takeIf { it.isSpecified } ?: size
        translate((size.width - iconSize.width) / 2f, (size.height - iconSize.height) / 2f) {
            with(icon) { draw(iconSize, colorFilter = ColorFilter.tint(tint)) }
        }
    }
}
