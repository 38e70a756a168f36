package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

// The garage list's fixed items while it loads (app.flow13.LazyItemFactory): placeholders that keep
// the places of the vehicle entries, the divider, the button and the footer.

/** While [visible], the alert border ([alertBorder]) in the theme's error colour; else no border. */
fun Modifier.alertBorder(visible: Boolean): Modifier =
    if (!visible) this else composed { alertBorder(LocalSemanticColors.current.error) }

/**
 * A vehicle entry of the garage list: [title], with [subtitle] under it when given, [selected]
 * drawing the title in the primary colour; a tap runs [onClick].
 */
@Composable
fun DemoScreen(modifier: Modifier, title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit) {
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(
            text = title,
            color = if (selected) LocalSemanticColors.current.primary else Color.Unspecified,
            style = LocalTypography.current.bodyLarge,
        )
        if (subtitle != null) {
            Text(text = subtitle, style = LocalTypography.current.bodySmall)
        }
    }
}

/** A one-line divider in [modifier], covered by the loading placeholder while [visible]. */
@Composable
fun ProgressIndicator(modifier: Modifier, visible: Boolean) {
    Box(modifier.height(1.dp).loadingPlaceholder(visible))
}

/** The place of the garage list's button while it loads: a button-sized placeholder. */
@Composable
fun ButtonItemContent() {
    Box(Modifier.fillMaxWidth().height(48.dp).loadingPlaceholder(true))
}

/** The place of the garage list's footer while it loads: a half-width line placeholder. */
@Composable
fun FooterItemContent() {
    Box(Modifier.fillMaxWidth(0.5f).padding(vertical = 8.dp).height(16.dp).loadingPlaceholder(true))
}
