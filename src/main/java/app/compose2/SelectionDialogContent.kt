/*
 * Draws a selection dialog's body: a title over one radio row per item, each row labelled with its
 * item's toString text. A row shows as selected when that text equals currentValue. A tap reports
 * the row's index, so the caller maps it back to its own list.
 */
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * A selection dialog's content (StatusTextHelpers.SelectionDialog): [title] over one row per item (its text), the
 * row whose text is [currentValue] shown selected; tapping a row calls [onSelect] with its index.
 */
@Composable
fun ScreenContentLambda(
    title: String,
    items: List<*>,
    currentValue: String?,
    onSelect: (Int) -> Unit,
) {
    val dimensions = LocalDimensions.current
    Surface {
        // selectableGroup marks the column as one radio group, which works with each row's
        // RadioButton role.
        Column(modifier = Modifier.padding(dimensions.medium).selectableGroup()) {
            Text(
                text = title,
                style = LocalTypography.current.titleMedium,
                modifier = Modifier.padding(bottom = dimensions.small),
            )
            // An empty list leaves only the title.
            items.forEachIndexed { index, item ->
                val text = item.toString()
                // Rows are matched by text, so rows with the same text are all selected together,
                // and a null currentValue selects none.
                val selected = text == currentValue
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton, onClick = { onSelect(index) })
                        .padding(vertical = dimensions.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row's selectable takes the tap, so a null onClick keeps the button as a
                    // display of the state only.
                    RadioButton(selected = selected, onClick = null)
                    Text(text = text, modifier = Modifier.padding(start = dimensions.small))
                }
            }
        }
    }
}
