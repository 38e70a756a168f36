package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.screens2.defaultListItemColors
import app.textfield.ItemColors
import app.textfield.copy

/** The list rows' default colours (the design system's, [defaultListItemColors]). */
@Composable
fun listItemColors(): ItemColors = defaultListItemColors()

/**
 * A copy of the row colours with the title, leading icon (the support visual) and trailing content (the meta content)
 * colours replaced; the disabled colours stay.
 */
fun ItemColors.copy(
    titleColor: Color = Color(primaryColor.toULong()),
    leadingIconColor: Color = Color(supportVisualColor.toULong()),
    trailingIconColor: Color = Color(metaContentColor.toULong()),
): ItemColors = copy(titleColor = titleColor, iconColor = leadingIconColor, valueColor = trailingIconColor)
