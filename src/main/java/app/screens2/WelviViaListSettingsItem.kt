package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.ItemIcon

/**
 * A row of the settings screens as the list names it: the title, at its end the current value
 * with its icon ([trailingValue]), inset by [contentPadding] and tagged [itemTag] (components.SettingsItem).
 */
@Composable
fun WelviViaList.SettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    trailingValue: ItemIcon? = null,
    onClick: () -> Unit = {},
    contentPadding: Dp = 0.dp,
    itemTag: String? = null,
) = components.SettingsItem(
    title = title,
    modifier = modifier,
    leadingIcon = trailingValue,
    onClick = onClick,
    horizontalPadding = contentPadding,
    testTag = itemTag,
)
