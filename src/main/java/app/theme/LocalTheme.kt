package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.SemanticColors

/** The theme's colors ([app.theme2.SemanticColors]) under the name the navigation bar and page indicator import. */
val LocalTheme: ProvidableCompositionLocal<SemanticColors>
    get() = app.theme2.LocalSemanticColors
