package app.battery

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws the content and fades one edge of it with a vertical gradient
 * from [colorStart] to [colorEnd] that is [cornerRadius] high.
 */
class EdgeGradientDrawer(
  private val  colorStart: Color,
  private val  colorEnd: Color,
  private val  orientation: GradientEdge,
  private val  cornerRadius: Dp,
  private val  padding: BlendMode,
  // 0 installs the content drawer on a CacheDrawScope, any other value draws
  private val  cornerArc: Int,

): Function1<Any, Any> {
  override fun invoke(p1: Any): Any {
    return when (cornerArc) {
      0 -> {
        val cache = p1 as CacheDrawScope
        cache.onDrawWithContent {
          // Draws with cornerArc 1, so the nested drawer takes the drawing branch rather than
          // installing itself again.
          EdgeGradientDrawer(colorStart, colorEnd, orientation, cornerRadius, padding, 1).invoke(this)
        }
      }

      else -> {
        with(p1 as ContentDrawScope) {
          drawContent()
          val colors = listOf(colorStart, colorEnd)
          // Ordinal 0 fades the top edge, starting at 0; ordinal 1 fades the bottom, starting
          // cornerRadius above the bottom edge.
          val startY: Float = when (orientation.ordinal) {
            0 -> 0.0f
            1 -> size.height - cornerRadius.toPx()
            else -> throw NoWhenBranchMatchedException()
          }
          // With a 100 px high content and a 16 px radius, ordinal 1 spans 84 to 100 and ordinal 0
          // spans 0 to 16.
          val endY: Float = when (orientation.ordinal) {
            0 -> cornerRadius.toPx()
            1 -> size.height
            else -> throw NoWhenBranchMatchedException()
          }
          // The rect covers the whole size; outside startY..endY the gradient clamps to the end
          // colors, blended with padding.
          drawRect(
            brush = Brush.verticalGradient(colors, startY = startY, endY = endY),
            blendMode = padding
          )
        }
        // Returns Unit so that both branches of the when give a value for the Any result.
        Unit
      }
    }
  }
}
