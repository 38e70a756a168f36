package wallboxui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

/**
 * The theme of the Privorio (wallbox) screens: the app's theme ([AppTheme]) around [content], as the Privorio detail
 * screen wraps its content (app.screens2 ThemedPrivorioDetailContent).
 */
@Composable
fun PrivorioTheme(content: @Composable () -> Unit) {
    AppTheme(content)
}

/**
 * Marks a component drawn outside a screen composable (the name of the static-analysis rule it answers); the
 * modifier itself is left as it is.
 */
fun Modifier.detektComponentOutsideScreen(): Modifier = this
