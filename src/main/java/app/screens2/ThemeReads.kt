package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.Dimensions
import app.theme2.LocalSpacing
import app.theme2.SemanticColors
import app.theme2.Typography

/*
 * The theme's locals read as calls (the fuel price screen's header reads themeSpacing(), themeColors() and
 * themeTypography()); the same values as the themeColors and themeTypography properties of ThemeAccessors.kt.
 */

/** The theme's spacing. */
@Composable
@ReadOnlyComposable
fun themeSpacing(): Dimensions = LocalSpacing.current

/** The theme's colours. */
@Composable
@ReadOnlyComposable
fun themeColors(): SemanticColors = themeColors

/** The theme's typography. */
@Composable
@ReadOnlyComposable
fun themeTypography(): Typography = themeTypography
