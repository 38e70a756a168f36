package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * While [visible], the element shows as a grey block of its own size in [shape] instead of its
 * content (a loading placeholder).
 */
fun Modifier.shapedPlaceholder(visible: Boolean, shape: Shape): Modifier =
    if (!visible) this else composed {
        val color = LocalSemanticColors.current.surfaceVariant
        clip(shape).drawWithContent { drawRect(color) }
    }

/** [shapedPlaceholder] with slightly rounded corners. */
fun Modifier.placeholder(visible: Boolean): Modifier = shapedPlaceholder(visible, RoundedCornerShape(4.dp))

/** [shapedPlaceholder] for a thin line (a divider) with square ends. */
fun Modifier.linePlaceholder(visible: Boolean): Modifier = shapedPlaceholder(visible, RoundedCornerShape(0.dp))
