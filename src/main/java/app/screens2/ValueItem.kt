package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.Item
import app.textfield.ItemColors

/** The list rows' default palette under the name the value rows read it by. */
typealias ItemDefaults = ItemColorDefaults

/**
 * A list row showing a [label] with its [value] (the row's trailing item, e.g. a PlainTextItem), in [colors]
 * (the default palette when null), tagged [testTag].
 */
@Composable
fun ValueItem(
    label: String,
    value: Item?,
    modifier: Modifier = Modifier,
    colors: ItemColors? = null,
    testTag: String? = null,
) {
    WelviViaList.ListItemDetails(
        primaryText = label,
        modifier = modifier,
        item = value,
        colors = colors,
        testTag = testTag,
    )
}
