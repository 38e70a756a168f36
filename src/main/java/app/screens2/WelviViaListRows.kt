package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.Item

/**
 * A list row of the design system called as `WelviViaList(title = ..., subtitle = ...)` (the fuel price screen's
 * rows and their loading placeholders): [WelviViaList.ListItemDetails] with [title] as its primary text, [subtitle]
 * below it, [trailingIcon] at its end, [onClick] on the row and [horizontalPadding] on both sides.
 */
@Composable
operator fun WelviViaList.invoke(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailingIcon: Item? = null,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = 0.dp,
) = ListItemDetails(
    primaryText = title,
    modifier = modifier,
    secondaryText = subtitle,
    item = trailingIcon,
    onClick = onClick,
    padding = horizontalPadding,
)
