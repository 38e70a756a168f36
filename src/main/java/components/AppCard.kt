package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * The app's card: the content on the theme's surface color, clickable when [onClick] is given;
 * a [selected] card is outlined in the primary color.
 */
@Composable
fun AppCard(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    val colors = LocalSemanticColors.current
    Card(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        colors = CardDefaults.cardColors(containerColor = colors.surface),
        border = if (selected) BorderStroke(1.dp, colors.primary) else null,
    ) {
        content()
    }
}
