package widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

// Widgets of the design system used by the status cards.

/** A tile of a grid with its label; [selected] outlines it in the primary colour. */
@Composable
fun GridTile(text: String, modifier: Modifier, enabled: Boolean, selected: Boolean) {
    val colors = LocalSemanticColors.current
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier
            .border(1.dp, if (selected) colors.primary else colors.outline, shape)
            .padding(12.dp)
    ) {
        Text(
            text,
            style = LocalTypography.current.labelLarge,
            color = if (enabled) colors.onSurface else colors.outline,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The thin divider between the parts of a status card. */
@Composable
fun StatusDivider() {
    HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = LocalSemanticColors.current.outline)
}
