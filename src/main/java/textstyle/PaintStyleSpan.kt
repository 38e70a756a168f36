/*
 * Applies a style to the TextPaint of spanned text. The g_2 object gives a plain fill, while an
 * h_2 gives a stroke built from its fields. Any other style, or a null paint, leaves the paint as
 * it is.
 */
package textstyle

import M0.H_2
import O0.e_2
import O0.g_2
import O0.h_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

internal class PaintStyleSpan(private val style: e_2) :
    CharacterStyle(),
    UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        when (val s = style) {
            g_2 -> tp.style = Paint.Style.FILL
            is h_2 -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = s.a
                tp.strokeMiter = s.b
                // The join comes from comparing d with 0, 1 and 2 through H_2.t. Any other value
                // falls back to MITER.
                tp.strokeJoin =
                    when {
                        H_2.t(s.d, 0) -> Paint.Join.MITER
                        H_2.t(s.d, 1) -> Paint.Join.ROUND
                        H_2.t(s.d, 2) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                // The cap comes from comparing c in the same way through H_2.s, with BUTT as the
                // fallback.
                tp.strokeCap =
                    when {
                        H_2.s(s.c, 0) -> Paint.Cap.BUTT
                        H_2.s(s.c, 1) -> Paint.Cap.ROUND
                        H_2.s(s.c, 2) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                // When e is null, any path effect already on the paint is cleared.
                tp.pathEffect = s.e?.a
            }
        }
    }
}
