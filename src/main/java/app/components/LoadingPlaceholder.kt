package app.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * While [visible], the element is covered by a rounded block in the theme's placeholder colour
 * (its surface variant), so it keeps its place and shape until its data has loaded.
 */
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier =
    if (!visible) this else composed {
        val color = LocalSemanticColors.current.surfaceVariant
        drawWithContent { drawRoundRect(color, cornerRadius = CornerRadius(4.dp.toPx())) }
    }
