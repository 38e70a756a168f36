@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults

// The theme's values under the names the screens read them by from [ThemeUtils]: as properties
// (ThemeUtils.spacing.medium), as calls (ThemeUtils.colors()) and, in the composables written with
// an explicit composer, as calls that take it (ThemeUtils.dimensions(composer)). They are the same
// locals ThemeUtils.getSpacing, currentColors and getTypography read.

/** The theme's spacing and sizes (the current dimensions). */
val ThemeUtils.spacing: Dimensions
    @Composable @ReadOnlyComposable get() = SurfaceStyle.style.current

/** The theme's dimensions (the same values as [spacing]). */
val ThemeUtils.dimensions: Dimensions
    @Composable @ReadOnlyComposable get() = SurfaceStyle.style.current

/** The theme's colors. */
val ThemeUtils.colors: SemanticColors
    @Composable @ReadOnlyComposable get() = SemanticColorDefaults.style.current

/** The theme's text styles. */
val ThemeUtils.typography: Typography
    @Composable @ReadOnlyComposable get() = TypographyDefaults.style.current

@Composable
@ReadOnlyComposable
fun ThemeUtils.spacing(): Dimensions = SurfaceStyle.style.current

@Composable
@ReadOnlyComposable
fun ThemeUtils.dimensions(): Dimensions = SurfaceStyle.style.current

@Composable
@ReadOnlyComposable
fun ThemeUtils.colors(): SemanticColors = SemanticColorDefaults.style.current

@Composable
@ReadOnlyComposable
fun ThemeUtils.typography(): Typography = TypographyDefaults.style.current

/** The current dimensions, read through the given composer. */
fun ThemeUtils.spacing(composer: Composer): Dimensions = composer.consume(SurfaceStyle.style)

/** The current dimensions, read through the given composer. */
fun ThemeUtils.dimensions(composer: Composer): Dimensions = composer.consume(SurfaceStyle.style)

/** The current colors, read through the given composer. */
fun ThemeUtils.colors(composer: Composer): SemanticColors = composer.consume(SemanticColorDefaults.style)

/** The current text styles, read through the given composer. */
fun ThemeUtils.typography(composer: Composer): Typography = composer.consume(TypographyDefaults.style)
