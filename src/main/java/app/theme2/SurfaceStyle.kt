package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object SurfaceStyle {

    /**
     * Created once at class load from DefaultStyles.surface.
     */
    @JvmField
    val style: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf(DefaultStyles.surface)

    /** The surface dimensions ([style]) where it is called (the wake-up settings call it after their content). */
    @Composable
    @ReadOnlyComposable
    operator fun invoke(): Dimensions = style.current
}
