package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.BadgeColor
import app.textfield.SubscriptionUiModel

/**
 * A list row's badge ([app.textfield.ListItemRenderer]'s badge data): [badgeValue] in the warning colour, or the
 * neutral one, with the row's test tag modifier and [contentDescription] as its tag.
 */
@Composable
fun ColoredBadge(badgeValue: String, status: SubscriptionUiModel, testTag: Modifier, contentDescription: String?) {
    val color = when (status) {
        SubscriptionUiModel.Warning -> BadgeColor.Warning
        SubscriptionUiModel.Neutral -> BadgeColor.Info
    }
    ColoredBadge(badgeValue, color, testTag, contentDescription)
}
