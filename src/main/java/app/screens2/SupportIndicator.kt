/*
 * Draws a 12 dp circular status dot filled with the theme colour for its sign kind, read from the
 * composition's semantic colours.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.SignKind
import app.theme2.LocalSemanticColors

/**
 * A small status dot in the colour of its kind; a disabled indicator is drawn faded.
 */
@Composable
fun SupportIndicator(type: SignKind, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val colors = LocalSemanticColors.current
    // This when has no else branch, so adding a SignKind value will not compile until it gets a
    // colour here.
    val color = when (type) {
        SignKind.Neutral -> colors.outline
        SignKind.Positive -> colors.primary
        SignKind.Warning -> colors.tertiary
        SignKind.Alert -> colors.error
    }
    // A disabled dot keeps the same hue at alpha 0.38.
    Box(modifier.size(12.dp).background(if (enabled) color else color.copy(alpha = 0.38f), CircleShape))
}
