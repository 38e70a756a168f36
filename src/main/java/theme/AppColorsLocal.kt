package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.LocalSemanticColors
import app.theme2.SemanticColors

/** The theme's colours ([app.theme2.SemanticColors]) under the name these screens read them by. */
val LocalAppColors: ProvidableCompositionLocal<SemanticColors>
    get() = LocalSemanticColors
