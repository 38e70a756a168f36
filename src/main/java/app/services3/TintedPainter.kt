/*
 * Wraps another painter so that it draws tinted over a solid background. The full area is filled
 * with the background colour, the canvas transform is inset, the wrapped painter draws with a
 * SrcIn tint filter, and the inset is then reversed. Its intrinsic size comes from the wrapped
 * painter.
 */
package app.services3

import P0.Painter
import O0.DrawScope
import M0.BlendModes
import M0.TintColorFilter
import app.ui3.CanvasTransform
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import android.graphics.PorterDuffColorFilter
import android.os.Build

class TintedPainter(
    private val painter: Painter,
    private val tintColor: Color,
    private val backgroundColor: Color
) : Painter() {
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        drawRect(color = backgroundColor, size = size)
        // Inset by a quarter of the size on every side before drawing the wrapped painter
        val transform = drawContext.transform as CanvasTransform
        // For a 100 by 60 area the insets are 25 horizontally and 15 vertically, which leaves 50
        // by 30 between them.
        val inset = size.width * 0.25f
        val insetHeight = size.height * 0.25f
        transform.inset(inset, insetHeight, inset, insetHeight)
        with(painter) {
            draw(
                size,
                1.0f,
                TintColorFilter(
                    tintColor,
                    androidx.compose.ui.graphics.BlendMode.SrcIn,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        BlendModes.create(
                            tintColor,
                            androidx.compose.ui.graphics.BlendMode.SrcIn
                        )
                    } else {
                        PorterDuffColorFilter(
                            tintColor.toArgb(),
                            androidx.compose.ui.graphics.BlendMode.SrcIn.toPorterDuffMode()
                        )
                    }
                )
            )
        }
        // Undo the inset
        val transform2 = drawContext.transform as CanvasTransform
        // Applying the negated insets restores the transform, so the inset does not carry over to
        // drawing after this call.
        val unaryMinus = -inset
        val unaryMinus2 = -insetHeight
        transform2.inset(unaryMinus, unaryMinus2, unaryMinus, unaryMinus2)
    }
}
