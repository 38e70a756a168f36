package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SurfaceStyle {

    /**
     * Created once at class load from DefaultStyles.surface.
     */
    @JvmField
    val style: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf(DefaultStyles.surface)
}
