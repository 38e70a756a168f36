package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessors
import app.ui.theme2.ColorRole

/**
 * The title colour of content drawn on this role's background, from the remote-parking theme
 * (titleOnPrimary or titleOnDrive; the theme keeps its colours as packed values).
 */
@Composable
@ReadOnlyComposable
fun ColorRole.color(): Color {
    val text = ThemeAccessors.colorScheme.text
    return when (this) {
        ColorRole.Primary -> Color(text.titleOnPrimary.toULong())
        ColorRole.Drive -> Color(text.titleOnDrive.toULong())
    }
}
