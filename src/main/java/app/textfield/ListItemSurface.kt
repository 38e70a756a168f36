package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * The card surface of list items (the composable form of ListItemComponents' ThemedContainer):
 * clickable when an onClick is given, with a 2-wide primary border when selected and a 1-wide
 * outline border otherwise.
 */
@Composable
fun ListItemSurface(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    selected: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = LocalSemanticColors.current
    val border = if (selected) BorderStroke(2.dp, colors.primary) else BorderStroke(1.dp, colors.outlineVariant)
    if (onClick != null) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(4),
            color = colors.surface,
            contentColor = colors.onSurface,
            border = border,
            content = content,
        )
    } else {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(4),
            color = colors.surface,
            contentColor = colors.onSurface,
            border = border,
            content = content,
        )
    }
}
