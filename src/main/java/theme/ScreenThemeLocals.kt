package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.Typography

/** The theme's colors, under the name the screens import from this package (app.theme2's LocalSemanticColors). */
val LocalSemanticColors: ProvidableCompositionLocal<SemanticColors>
    get() = app.theme2.LocalSemanticColors

/** The same colors under their short name (app.theme2's LocalColors). */
val LocalColors: ProvidableCompositionLocal<SemanticColors>
    get() = app.theme2.LocalColors

/** The theme's text styles, under the name the screens import from this package (app.theme2's LocalTypography). */
val LocalTypography: ProvidableCompositionLocal<Typography>
    get() = app.theme2.LocalTypography

/** The theme's dimensions as the spacing steps the screens read (app.theme2's LocalSpacing). */
val LocalSpacing: ProvidableCompositionLocal<Dimensions>
    get() = app.theme2.LocalSpacing
