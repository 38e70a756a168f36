package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ContainerStyle {

    /**
     * Created once at class load from DefaultStyles.container.
     */
    @JvmField
    val style: ProvidableCompositionLocal<Elevations> = staticCompositionLocalOf(DefaultStyles.container)
}
