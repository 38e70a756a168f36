package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette as the composables read it from [ColorLocals.LocalColors].
 */
@Immutable
class AppColors(
    private val background: Color,
    private val surface: Color,
    private val foreground: Color,
    private val textColor: Color,
    private val secondaryText: Color,
    private val primaryColor: Color,
    private val accent: Color,
    private val activeTint: Color,
    private val inactiveTint: Color,
    private val inactive: Color,
    private val warning: Color,
) {
    fun background(): Color = background
    fun surface(): Color = surface
    fun foreground(): Color = foreground
    fun textColor(): Color = textColor
    fun secondaryText(): Color = secondaryText
    fun primaryColor(): Color = primaryColor
    fun accent(): Color = accent
    fun activeTint(): Color = activeTint
    fun inactiveTint(): Color = inactiveTint
    fun inactive(): Color = inactive
    fun warning(): Color = warning

    companion object {
        val LocalColors: ProvidableCompositionLocal<AppColors> get() = ColorLocals.LocalColors
        val local: ProvidableCompositionLocal<AppColors> get() = ColorLocals.LocalColors
    }
}

/**
 * Composition local that carries the [AppColors]; the theme provides it, and reading it outside
 * the theme fails.
 */
object ColorLocals {
    val LocalColors: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { error("No AppColors provided; wrap the content in the app theme") }
    val local: ProvidableCompositionLocal<AppColors> get() = LocalColors
}
