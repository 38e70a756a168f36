package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The current theme's values, as the composition provides them.
 */
object AppTheme {
    val colors: SemanticColors
        @Composable
        @ReadOnlyComposable
        get() = SemanticColorDefaults.style.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = TypographyDefaults.style.current

    val dimensions: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = SurfaceStyle.style.current
}
