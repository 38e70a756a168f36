package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.AppTheme
import app.theme2.SemanticColors
import app.theme2.Typography

/** The current theme's colours (app.theme2), for screens that read them as a call. */
@Composable
@ReadOnlyComposable
fun colors(): SemanticColors = AppTheme.colors

/** The current theme's typography (app.theme2), for screens that read it as a call. */
@Composable
@ReadOnlyComposable
fun typography(): Typography = AppTheme.typography
