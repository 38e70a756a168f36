package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.LocalTypography
import app.theme2.Typography

/** The theme's typography ([app.theme2.Typography]) under the name the composed bodies consume it by. */
object TypographyLocal {
    @JvmStatic
    val local: ProvidableCompositionLocal<Typography> get() = LocalTypography
}
