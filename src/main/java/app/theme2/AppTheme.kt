package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The current theme's values, as the composition provides them.
 */
object AppTheme {
    val colors: SemanticColors
        @Composable
        @ReadOnlyComposable
        get() = SemanticColorDefaults.style.current

    /** The colours under the name the charging screens read them by. */
    val semanticColors: SemanticColors
        @Composable
        @ReadOnlyComposable
        get() = colors

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = TypographyDefaults.style.current

    val dimensions: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = SurfaceStyle.style.current

    /** The dimensions under the names some screens read them by. */
    val dimens: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = dimensions

    val spacing: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = dimensions

    /** Whether the system shows the dark theme. */
    val isDark: Boolean
        @Composable
        get() = isSystemInDarkTheme()

    /** The dimensions, read through the composer that the caller passes. */
    @OptIn(InternalComposeApi::class)
    fun spacing(composer: Composer): Dimensions = composer.consume(SurfaceStyle.style)

    /** The dimensions, read through the composer that the caller passes. */
    @OptIn(InternalComposeApi::class)
    fun dimensions(composer: Composer): Dimensions = composer.consume(SurfaceStyle.style)

    /** The colour palette, read through the composer that the caller passes. */
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): theme.AppColors = composer.consume(theme.ColorLocals.LocalColors)

    /** The text styles, read through the composer that the caller passes. */
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): theme.AppTypography = composer.consume(theme.TypographyLocals.LocalTypography)
}

/** Shows [content] in the app's theme (Material 3 around the app's colour, type and dimension locals). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
