/*
 * Draws a row of page dots, one per page. The dot at currentPage grows to 8dp in the theme's
 * outline color, while the others are 4dp in the semantic outlineVariant color, and size and color
 * changes are animated. Each dot is centered in a fixed 8dp square, with squares spaced 6dp apart,
 * so the row keeps its size as the selection moves.
 */
package app.textfield

import androidx.compose.animation.animateColorAsState
import app.theme2.LocalSemanticColors
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalTheme

// Constants for dot indicator sizes
const val InactiveDotSize = 4f
const val ActiveDotSize = 8f

@Composable
fun drawPageDots(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(ActiveDotSize.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A negative count is clamped to zero and gives an empty row; a currentPage outside 0
        // until pageCount leaves every dot inactive.
        repeat(pageCount.coerceAtLeast(0)) { index ->
            Box(
                modifier = Modifier
                    .size(ActiveDotSize.dp),
                contentAlignment = Alignment.Center
            ) {
                val isSelected = index == currentPage
                // When currentPage changes, the old dot shrinks and the new one grows at the same
                // time.
                val dotSize by animateDpAsState(if (isSelected) (ActiveDotSize.dp) else (InactiveDotSize.dp))
                val dotColor by animateColorAsState(
                    if (isSelected) {
                        LocalTheme.current.outline
                    } else {
                        LocalSemanticColors.current.outlineVariant
                    }
                )
                // clip(CircleShape) rounds the square background into a circle.
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .clip(CircleShape)
                        .background(color = dotColor, shape = RectangleShape)
                )
            }
        }
    }
}
