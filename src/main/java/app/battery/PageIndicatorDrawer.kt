/*
 * Draws a page indicator. A filled bar covers the tabs up to the selected index, and one dot per
 * page is drawn over it. Dots for pages before the selected one take the selected colour. The
 * width is split evenly among the pages.
 */
package app.battery

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class PageIndicatorDrawer(
    private val selectedIndex: Int,
    private val pageCount: Int,
    private val backgroundColor: Color,
    private val dotSize: Dp,
    private val dotSpacing: Dp,
    private val selectedColor: Color,
    private val unselectedColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        // Draw background
        val cornerRadius = if (selectedIndex < pageCount) {
            CornerRadius(p1.size.height / 2f, p1.size.height / 2f)
        } else {
            CornerRadius.Zero
        }

        // For example, a width of 300 px with 3 pages gives 100 px per tab, so selectedIndex 2
        // fills 0 to 200 px.
        val tabWidth = p1.size.width / pageCount

        // Draw path for background
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = tabWidth * selectedIndex,
                    bottom = p1.size.height,
                    topLeftCornerRadius = CornerRadius.Zero,
                    topRightCornerRadius = cornerRadius,
                    bottomRightCornerRadius = cornerRadius,
                    bottomLeftCornerRadius = CornerRadius.Zero
                )
            )
        }
        p1.drawPath(
            path = path,
            color = backgroundColor,
            alpha = 1.0f
        )

        // Draw dots for each page
        repeat(pageCount) { index ->
            val dotPosition = tabWidth * (index + 1) - (with(p1) { dotSize.toPx() } / 2) - with(p1) { dotSpacing.toPx() }
            // Each dot's centre sits just inside the right end of its tab. With a 100 px tab,
            // dotSize 8 and dotSpacing 4 at density 1, index 0 centres at 100 - 4 - 4 = 92 px.
            p1.drawCircle(
                color = if (index < selectedIndex) selectedColor else unselectedColor,
                radius = with(p1) { dotSize.toPx() },
                center = Offset(dotPosition, p1.size.height / 2)
            )
        }
    }
}
