package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.LocalTypography
import app.theme2.Typography

/** The theme's typography ([app.theme2.Typography]) under the name these screens read it by. */
val LocalAppTypography: ProvidableCompositionLocal<Typography>
    get() = LocalTypography
