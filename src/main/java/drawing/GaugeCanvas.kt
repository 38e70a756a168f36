package drawing

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The canvas that the gauges draw on; Java calls [draw] with its composer. */
object GaugeCanvas {
    @Composable
    @JvmStatic
    fun draw(modifier: Modifier, onDraw: (DrawScope) -> Unit) {
        Canvas(modifier = modifier, onDraw = onDraw)
    }
}
