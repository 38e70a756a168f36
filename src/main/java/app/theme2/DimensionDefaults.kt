/*
 * Exposes the single dimensions local, SurfaceStyle.style, under four names. Every getter returns
 * that same local, so readers may use any of them.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme's dimensions local (SurfaceStyle.style) under the names its readers use. */
object DimensionDefaults {
    @JvmStatic
    val style: ProvidableCompositionLocal<Dimensions> get() = SurfaceStyle.style

    @JvmStatic
    val local: ProvidableCompositionLocal<Dimensions> get() = SurfaceStyle.style

    /**
     * Java sees this getter as localDimensions, not getLocalDimensions.
     */
    @JvmStatic
    @get:JvmName("localDimensions")
    val localDimensions: ProvidableCompositionLocal<Dimensions> get() = SurfaceStyle.style

    @JvmStatic
    val LocalDimensions: ProvidableCompositionLocal<Dimensions> get() = SurfaceStyle.style
}
