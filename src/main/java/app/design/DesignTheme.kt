package app.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.LocalSemanticColors

/** A colour by its control's state: pressed, enabled or disabled. */
class StateColor(val default: Color, val pressed: Color, val disabled: Color) {
    /** The colour for a control that is [isPressed] and [isEnabled] (disabled wins over pressed). */
    fun resolve(isPressed: Boolean, isEnabled: Boolean): Color = when {
        !isEnabled -> disabled
        isPressed -> pressed
        else -> default
    }
}

/** An icon button's colours: its [background] and its icon's [content]. */
class IconButtonColors(val background: StateColor, val content: StateColor)

/** The design system's component colours. */
class DesignColors(val iconButton: IconButtonColors)

/** The design system's values as the screens read them. */
class DesignValues(val colors: DesignColors)

/**
 * The design system's component colours, from the theme's semantic colours: the round icon button (the climate
 * screen's back button) on the surface colour with the primary text colour, dimmed while disabled.
 */
object DesignTheme {
    val current: DesignValues
        @Composable get() {
            val colors = LocalSemanticColors.current
            return DesignValues(
                DesignColors(
                    IconButtonColors(
                        background = StateColor(colors.surface, colors.surfaceVariant, colors.surface),
                        content = StateColor(colors.onSurface, colors.onSurface, colors.outline),
                    ),
                ),
            )
        }
}
