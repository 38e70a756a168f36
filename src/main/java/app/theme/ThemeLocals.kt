package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults

/** The theme's typography ([app.theme2.Typography]) under the name these screens import. */
val LocalTypography: ProvidableCompositionLocal<Typography>
    get() = TypographyDefaults.style

/** The theme's dimensions ([app.theme2.Dimensions]) under the name these screens import. */
val LocalDimensions: ProvidableCompositionLocal<Dimensions>
    get() = SurfaceStyle.style

/** The theme's colours ([app.theme2.SemanticColors]) under the name these screens import. */
val LocalColors: ProvidableCompositionLocal<app.theme2.SemanticColors>
    get() = app.theme2.LocalSemanticColors
