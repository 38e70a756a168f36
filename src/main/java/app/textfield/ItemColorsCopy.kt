package app.textfield

import androidx.compose.ui.graphics.Color

/**
 * A copy of the palette with the given enabled colours replaced, under the names the rows give
 * them: the title (primary), the subtitle (secondary), the value (meta content) and the icon
 * (support visual); the disabled colours stay, as in [ItemColors.copy].
 */
fun ItemColors.copy(
    titleColor: Color = Color(primaryColor.toULong()),
    subtitleColor: Color = Color(secondaryColor.toULong()),
    valueColor: Color = Color(metaContentColor.toULong()),
    iconColor: Color = Color(supportVisualColor.toULong()),
): ItemColors = ItemColors(
    titleColor.value.toLong(),
    disabledPrimaryColor,
    subtitleColor.value.toLong(),
    disabledSecondaryColor,
    valueColor.value.toLong(),
    disabledMetaContentColor,
    iconColor.value.toLong(),
    disabledSupportVisualColor,
)
