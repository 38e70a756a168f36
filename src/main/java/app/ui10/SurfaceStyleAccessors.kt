package app.ui10

import androidx.compose.runtime.Composable
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle

/** The theme's spacing, read through SurfaceStyle (as app.screens2.getSpacing reads it). */
@Composable
fun SurfaceStyle.getSpacing(): Dimensions = style.current

/** The theme's semantic colours (as app.screens2.currentColors reads them). */
@Composable
fun SurfaceStyle.getColors(): SemanticColors = SemanticColorDefaults.style.current
