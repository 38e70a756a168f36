/*
 * Paints one FAB menu item as a tint disc ringed by the background colour, with the bitmap centred
 * on top, recoloured with the itemOffset colour and drawn with radius as its alpha.
 */
package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a circular icon button for the FAB menu.
 */
class TintedIconDrawer(
  private val  tint: Color,
  private val  bgColor: Color,
  private val  icon: ImageBitmap,
  private val  itemOffset: Color,
  private val  radius: Float,
) : Function1<DrawScope, Unit> {

  override fun invoke(p1: DrawScope) = with(p1) {
    drawCircle(tint, radius = FabMenu.itemOffset.toPx())
    // This circle has the same radius as the first, so it covers it; the inset disc drawn next
    // leaves a bgColor ring itemScale wide.
    drawCircle(bgColor, radius = FabMenu.itemOffset.toPx())
    drawCircle(tint, radius = (FabMenu.itemOffset - FabMenu.itemScale).toPx())
    // centers the icon; the halves use integer division
    val h = Offset(
      center.x - icon.width / 2,
      center.y - icon.height / 2
    )
    drawImage(
      icon, h, alpha = radius,
      colorFilter = ColorFilter.tint(itemOffset, BlendMode.SrcIn)
    )
  }
}
