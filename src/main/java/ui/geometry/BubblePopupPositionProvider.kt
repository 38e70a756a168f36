/*
 * Places a tooltip popup above its anchor. Both alignments set the popup's bottom edge on the
 * anchor's top, and then verticalOffset moves it down, or up when negative.
 */
package ui.geometry

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.tooltip.TooltipArrowAlignment as PopupAlignment

class BubblePopupPositionProvider(
    val alignment: PopupAlignment,
    val arrowOffset: Int,
    val arrowWidth: Int,
    val verticalOffset: Int,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val position = when (alignment) {
            // The arrow, placed at arrowOffset from the popup's left edge, points at the anchor's centre.
            PopupAlignment.START -> {
                val anchor = IntOffset(anchorBounds.left, anchorBounds.top)
                // For an anchor spanning x 100 to 200 with arrowOffset 16 and arrowWidth 12, x is
                // 100 + 50 - 16 - 6 = 128, so the arrow covers 144 to 156 with its middle at 150.
                val arrowShift = -arrowOffset - arrowWidth / 2
                anchor + IntOffset(
                    (anchorBounds.right - anchorBounds.left) / 2 + arrowShift,
                    -popupContentSize.height,
                )
            }
            // The popup is centred above the anchor.
            PopupAlignment.CENTER -> {
                val anchorCenter = IntOffset(
                    (anchorBounds.right - anchorBounds.left) / 2 + anchorBounds.left,
                    anchorBounds.top,
                )
                // For a 60-pixel-wide popup over an anchor centred at x 150, the left edge lands
                // at 120.
                anchorCenter - IntOffset(popupContentSize.width / 2, popupContentSize.height)
            }
        }
        return position + IntOffset(0, verticalOffset)
    }
}
