/*
 * Draws a compact page indicator: a fixed-size rounded box holding one centered row with the
 * current number, a separator and the total, all styled from the app theme.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.screens2.appColors
import app.screens2.appDimens
import app.screens2.appTypography
import app.screens2.clipToShape
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.spacingSmall
import app.theme2.counterBackground

/**
 * Corner shape for the counter box; the row clips to it before it draws the background.
 */
val PageCounterShape = RoundedCornerShape(4.dp)

/** Shows "current / total" in a small rounded box. */
@Composable
fun PageCounter(current: Int, total: Int, modifier: Modifier) {
    // Clipping comes before the background so the fill follows the rounded corners; the caller's
    // modifier is applied first, then the fixed 50 by 24 dp size and the inner padding.
    Row(
        modifier = modifier
            .size(width = 50.dp, height = 24.dp)
            .clipToShape(PageCounterShape)
            .background(appColors().counterBackground, RectangleShape)
            .padding(horizontal = appDimens().spacingSmall, vertical = appDimens().spacingSmall),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End-aligned within at least 16 dp, so a one-digit current page still sits against the
        // separator as a two-digit one does.
        StyledText(
            text = current.toString(),
            modifier = Modifier.widthIn(min = 16.dp),
            color = appColors().textPrimary,
            style = appTypography().label,
            textAlign = TextAlign.End,
        )
        StyledText(
            text = " / ",
            modifier = Modifier.widthIn(min = 4.dp),
            color = appColors().textSecondary,
            style = appTypography().label,
            textAlign = TextAlign.End,
        )
        // The total uses the secondary color, like the separator, so only the current page stands
        // out.
        StyledText(
            text = total.toString(),
            modifier = Modifier.widthIn(min = 16.dp),
            color = appColors().textSecondary,
            style = appTypography().label,
        )
    }
}
