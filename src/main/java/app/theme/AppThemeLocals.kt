package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.LocalSemanticColors
import app.theme2.SemanticColors
import app.theme2.Typography

/**
 * The theme's colours ([app.theme2.SemanticColors]) under the name these screens read them by (as
 * `theme.LocalAppColors`).
 */
val LocalAppColors: ProvidableCompositionLocal<SemanticColors>
    get() = LocalSemanticColors

/** The theme's typography (as `app.screens2.appTypography`). */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = LocalTypography.current
