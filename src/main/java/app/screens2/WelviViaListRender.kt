package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.Item
import app.textfield.ItemColors
import app.textfield.LabelSource

/**
 * A list row as the screens call it (WelviViaList.render): the title with an optional subtitle,
 * a leading label and a trailing item, inset by horizontalPadding; the row of
 * [WelviViaList.ListItemDetails].
 */
@Composable
fun WelviViaList.render(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leading: LabelSource? = null,
    trailing: Item? = null,
    enabled: Boolean = true,
    colors: ItemColors? = null,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = 0.dp,
    titleTestTag: String? = null,
    subtitleTestTag: String? = null,
    testTag: String? = null,
) = ListItemDetails(
    primaryText = title,
    modifier = modifier,
    secondaryText = subtitle,
    labelSource = leading,
    item = trailing,
    enabled = enabled,
    colors = colors,
    onClick = onClick,
    padding = horizontalPadding,
    primaryTextTag = titleTestTag,
    secondaryTextTag = subtitleTestTag,
    testTag = testTag,
)
