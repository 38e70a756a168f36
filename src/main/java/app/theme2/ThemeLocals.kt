package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme's typography, as TypographyDefaults.style provides it. */
val LocalTypography: ProvidableCompositionLocal<Typography>
    get() = TypographyDefaults.style

/** The theme's dimensions, as SurfaceStyle.style provides them. */
val LocalDimensions: ProvidableCompositionLocal<Dimensions>
    get() = SurfaceStyle.style

/** The theme's colors, as SemanticColorDefaults.style provides them. */
val LocalSemanticColors: ProvidableCompositionLocal<SemanticColors>
    get() = SemanticColorDefaults.style

/** The same colors under the name that the screens import (LocalSemanticColors). */
val LocalColors: ProvidableCompositionLocal<SemanticColors>
    get() = SemanticColorDefaults.style

/** The same dimensions under the name some screens import (LocalDimensions). */
val LocalAppDimensions: ProvidableCompositionLocal<Dimensions>
    get() = SurfaceStyle.style

/** The same typography under the name the action buttons import (TypographyDefaults' local). */
val LocalTypographyDefaults: ProvidableCompositionLocal<Typography>
    get() = TypographyDefaults.style
