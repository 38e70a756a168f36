package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.Dimensions
import app.theme2.SurfaceStyle

/** The theme's dimensions ([app.theme2.Dimensions]) under the name these screens import. */
val LocalDimensions: ProvidableCompositionLocal<Dimensions>
    get() = SurfaceStyle.style

/** The same local under the short name the charging previews consume (`consume(LocalDimens)`). */
val LocalDimens: ProvidableCompositionLocal<Dimensions>
    get() = LocalDimensions

/** The local itself, for the composed bodies that read a local as `LocalDimens.local` before consuming it. */
val <T> ProvidableCompositionLocal<T>.local: ProvidableCompositionLocal<T>
    get() = this

/** The same local under the name the vehicle status card reads (`LocalAppDimensions.current.medium`). */
val LocalAppDimensions: ProvidableCompositionLocal<Dimensions>
    get() = LocalDimensions
