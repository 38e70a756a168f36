package app.design

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.ActionItem

/**
 * One action row of a content list: the item's label with a forward arrow at the end; a tap runs the item's
 * action while it is enabled. [horizontalPadding] is the list's side margin.
 */
@Composable
fun ActionItemRow(item: ActionItem, horizontalPadding: Dp, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clickable(enabled = item.enabled, onClick = item.onClick)
            .padding(horizontal = horizontalPadding, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.label.orEmpty(),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
