package app.textfield

import androidx.compose.ui.graphics.Color

/**
 * Builds an [ItemColors] palette from Compose colours (VinCheckScreen's buildPalette names each element's enabled and
 * disabled colour); [ItemColors] keeps each colour as its packed value ([Color.value]).
 */
fun ItemColors(
    primaryColor: Color,
    disabledPrimaryColor: Color,
    secondaryColor: Color,
    disabledSecondaryColor: Color,
    metaContentColor: Color,
    disabledMetaContentColor: Color,
    supportVisualColor: Color,
    disabledSupportVisualColor: Color,
): ItemColors = ItemColors(
    primaryColor.value.toLong(),
    disabledPrimaryColor.value.toLong(),
    secondaryColor.value.toLong(),
    disabledSecondaryColor.value.toLong(),
    metaContentColor.value.toLong(),
    disabledMetaContentColor.value.toLong(),
    supportVisualColor.value.toLong(),
    disabledSupportVisualColor.value.toLong(),
)
