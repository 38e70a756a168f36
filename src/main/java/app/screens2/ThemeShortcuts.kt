package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults

// The theme's values as top-level calls, under the names the subscription screen (app.ui.preview
// SubscriptionScreenKt) imports from this package: its spacing ([ThemeUtils.getSpacing]) and, as getTheme, the text
// styles it reads from it.

/** The theme's dimensions (as [ThemeUtils.getSpacing]). */
@Composable
@ReadOnlyComposable
fun getSpacing(): Dimensions = SurfaceStyle.style.current

/** The theme's text styles (as [ThemeUtils.typography]). */
@Composable
@ReadOnlyComposable
fun getTheme(): Typography = TypographyDefaults.style.current
