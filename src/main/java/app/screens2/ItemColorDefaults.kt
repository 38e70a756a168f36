package app.screens2

import androidx.compose.runtime.Composable
import app.textfield.ItemColors
import app.theme2.LocalSemanticColors

/**
 * The list rows' default palette (as SettingsToggle draws a row without colours): the title and
 * value in the theme's tertiary colour, the subtitle in onTertiary, the icon in tertiary; every
 * disabled element in outlineVariant (the colour of an unavailable row).
 */
object ItemColorDefaults {

    @Composable
    fun colors(): ItemColors {
        val theme = LocalSemanticColors.current
        return ItemColors(
            primaryColor = theme.tertiary,
            disabledPrimaryColor = theme.outlineVariant,
            secondaryColor = theme.onTertiary,
            disabledSecondaryColor = theme.outlineVariant,
            metaContentColor = theme.tertiary,
            disabledMetaContentColor = theme.outlineVariant,
            supportVisualColor = theme.tertiary,
            disabledSupportVisualColor = theme.outlineVariant,
        )
    }
}
