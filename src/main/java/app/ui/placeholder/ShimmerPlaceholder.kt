package app.ui.placeholder

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import components.shapedPlaceholder

/** While [visible], the element shows as the loading placeholder block in [shape] instead of its content. */
fun Modifier.shimmerPlaceholder(visible: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    shapedPlaceholder(visible, shape)
