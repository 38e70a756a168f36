/*
 * Holds the app's eleven palette colours and hands them to composables through one static
 * composition local. AppColors only stores the colours and returns them through getter methods.
 * ColorLocals owns the local, and its default palette is built by fromSemanticColors from the
 * default semantic colours. The companion's two properties and ColorLocals.local all return that
 * same local.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors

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
    /**
     * Each getter returns its constructor value unchanged. In a palette built by
     * fromSemanticColors, foreground and textColor both hold onSurface, and primaryColor and
     * activeTint both hold primary.
     */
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
        /**
         * Both properties read ColorLocals.LocalColors on each access, so a palette provided
         * through either name is seen through all three.
         */
        val LocalColors: ProvidableCompositionLocal<AppColors> get() = ColorLocals.LocalColors
        val local: ProvidableCompositionLocal<AppColors> get() = ColorLocals.LocalColors
    }
}

/**
 * Composition local that carries the [AppColors]; where no theme provides one, the palette is
 * taken from the default semantic colours.
 */
object ColorLocals {
    /**
     * Being static, a change to the provided palette recomposes everything below the provider. The
     * default lambda runs only where no provider sets a palette.
     */
    val LocalColors: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { fromSemanticColors(SemanticColorDefaults.defaultSemanticColors()) }

    /** The palette of the given semantic colours, role by role. */
    fun fromSemanticColors(colors: SemanticColors): AppColors = AppColors(
        background = colors.background,
        surface = colors.surface,
        foreground = colors.onSurface,
        textColor = colors.onSurface,
        secondaryText = colors.onSurfaceVariant,
        primaryColor = colors.primary,
        accent = colors.secondary,
        activeTint = colors.primary,
        inactiveTint = colors.outline,
        inactive = colors.surfaceVariant,
        warning = colors.error,
    )
    val local: ProvidableCompositionLocal<AppColors> get() = LocalColors
}
