/*
 * Gives reward content a full-width rounded Surface in the theme's surface and onSurface colours,
 * with medium inner padding around the content.
 */
package app.design

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/** The rounded container that a reward's dialog and banner draw on, across the full width. */
@Composable
fun RewardSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(LocalDimensions.current.medium),
        color = LocalSemanticColors.current.surface,
        contentColor = LocalSemanticColors.current.onSurface,
    ) {
        // The padding sits inside the Surface, so the background reaches the rounded edges while
        // the content is inset by the same medium value as the corner radius.
        Box(Modifier.padding(LocalDimensions.current.medium)) { content() }
    }
}
