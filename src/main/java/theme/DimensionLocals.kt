package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.Dimensions
import app.theme2.SurfaceStyle

/** The theme's dimensions ([app.theme2.Dimensions]) under the name these screens import. */
val LocalDimensions: ProvidableCompositionLocal<Dimensions>
    get() = SurfaceStyle.style
