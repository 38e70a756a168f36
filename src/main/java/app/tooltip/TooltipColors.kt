package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessors
import app.ui.theme2.ColorRole

/** The tooltip's fill: the theme's surface for content on this role's background. */
@Composable
@ReadOnlyComposable
fun ColorRole.backgroundColor(): Color {
    val surface = ThemeAccessors.colorScheme.surface
    return Color((if (this == ColorRole.Drive) surface.onDrive else surface.onPrimary).toULong())
}

/** The tooltip's text colour: the theme's text on that surface. */
@Composable
@ReadOnlyComposable
fun ColorRole.contentColor(): Color {
    val text = ThemeAccessors.colorScheme.text
    return Color((if (this == ColorRole.Drive) text.onSurfaceOnDrive else text.onSurfaceOnPrimary).toULong())
}
