/*
 * Acts as a DrawScope lambda that paints two bitmaps in one pass, each at its own offset but with
 * one shared position and stroke width.
 */
package app.battery

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws [topBrush] and [bottomBrush] through [FabMenu.drawBitmapAt] with the
 * shared [offset] and [strokeWidth].
 */
class DividerDrawer(
  private val  topOffset: Float,
  private val  topBrush: ImageBitmap,
  private val  offset: Long,
  private val  strokeWidth: Float,
  private val  bottomOffset: Float,
  private val  bottomBrush: ImageBitmap,
) : Function1<DrawScope, Unit> {

  override fun invoke(p1: DrawScope) {
    // The top bitmap is drawn first, so where the two overlap the bottom one ends up above it.
    FabMenu.drawBitmapAt(p1, topOffset, topBrush, offset, strokeWidth)
    FabMenu.drawBitmapAt(p1, bottomOffset, bottomBrush, offset, strokeWidth)
  }
}
