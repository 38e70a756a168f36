/*
 * Captures fourteen list-item values, namely texts, click callbacks, a modifier, a style and tags.
 * When invoked, it forwards them together with the Composer to ComposeHelpers.AlertDialog.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.ComposeHelpers
import app.certstore.lambda.ItemStyle
import androidx.compose.ui.Modifier

class ListItemHostLambda(
    val primaryText: String,
    val secondaryText: String,
    val onClick: () -> Unit,
    val leadingText: String,
    val modifier: Modifier,
    val onLongClick: () -> Unit,
    val trailingText: String,
    val onTrailingClick: () -> Unit,
    val itemStyle: ItemStyle,
    val overlineText: String,
    val supportingText: String,
    val badgeText: String,
    val testTag: String,
    val itemTag: String,
    val flags: Int,
    val sizeFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Argument order must match AlertDialog's parameters exactly. Many of them share the
        // String or () -> Unit type, so swapped arguments would still compile and silently show
        // the wrong text or fire the wrong callback.
        ComposeHelpers.AlertDialog(primaryText, secondaryText, onClick, leadingText, modifier, onLongClick, trailingText, onTrailingClick, itemStyle, overlineText, supportingText, badgeText, testTag, itemTag, p1)
    }
}
