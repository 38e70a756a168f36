/*
 * Draws a painter as a Material icon in a caller-chosen tint, for decoration only.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** A decorative icon drawn in [tint]. */
@Composable
fun TintedIcon(
    painter: Painter,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // A null description gives the icon no accessibility label.
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = tint)
}
