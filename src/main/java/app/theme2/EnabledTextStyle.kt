package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * [style] as a text that is [enabled] draws it, or in the theme's disabled colour (the credit and the coupons of an
 * expired charging subscription).
 */
@Composable
fun enabledTextStyle(style: TextStyle, enabled: Boolean): TextStyle =
    if (enabled) style else style.copy(color = LocalSemanticColors.current.disabled)
