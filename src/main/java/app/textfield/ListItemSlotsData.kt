package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screens2.WelviViaList

/*
 * ListItemData and its row under the names the report screen (ReportScreenKt) uses: the leading icon is the row's
 * support visual, the trailing content its meta content, the test tag the row's test tag prefix.
 */

/** A row titled [primaryText] with its [leadingIcon], [trailingContent], [colors] and [testTag]. */
fun ListItemData(
    primaryText: String,
    leadingIcon: LabelSource?,
    trailingContent: Item?,
    colors: ItemColors?,
    testTag: String?,
): ListItemData =
    ListItemData(
        primaryText = primaryText,
        supportVisual = leadingIcon,
        metaContent = trailingContent,
        colors = colors,
        contextPrefixTestTag = testTag,
    )

/**
 * A warning's row (app.vehicle.health.HealthScanItem's warnings): the text of the warning's resource, the text of its
 * detail resource, when it has one, under it.
 */
@Composable
fun ListItemData(primaryText: Pair<Int, Int?>): ListItemData =
    ListItemData(
        primaryText = stringResource(primaryText.first),
        secondaryText = primaryText.second?.let { stringResource(it) },
    )

/** The row of [category] ([WelviViaList.ListItem]) with [modifier]. */
@Composable
fun ListItem(category: ListItemData, modifier: Modifier = Modifier) {
    WelviViaList.ListItem(category, modifier)
}
