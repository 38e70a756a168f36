package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.Dimensions
import app.theme2.Typography

/** The theme's typography under the name the list and drive screens import from this package (app.theme2's). */
val LocalAppTypography: ProvidableCompositionLocal<Typography>
    get() = app.theme2.LocalAppTypography

/** The theme's dimensions under the name the list screens import from this package (app.theme2's). */
val LocalAppDimensions: ProvidableCompositionLocal<Dimensions>
    get() = app.theme2.LocalAppDimensions

/** The theme's dimensions as the spacing steps the garage panels import from this package (app.theme2's). */
val LocalSpacing: ProvidableCompositionLocal<Dimensions>
    get() = app.theme2.LocalSpacing
