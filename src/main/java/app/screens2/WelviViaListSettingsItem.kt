package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.TextItem
import icons.ItemIcon

/**
 * A row of the settings screens as the list names it: the title, at its end the current value
 * with its icon ([trailingValue]: a TextItem's text and drawable), inset by [contentPadding] and tagged [itemTag] (components.SettingsItem).
 */
@Composable
fun WelviViaList.SettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    trailingValue: TextItem? = null,
    onClick: () -> Unit = {},
    contentPadding: Dp = 0.dp,
    itemTag: String? = null,
) = components.SettingsItem(
    title = title,
    modifier = modifier,
    leadingIcon = trailingValue?.let { ItemIcon(it.text, it.changedBits) },
    onClick = onClick,
    horizontalPadding = contentPadding,
    testTag = itemTag,
)
