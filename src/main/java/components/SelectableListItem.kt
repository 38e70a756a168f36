/*
 * Draws an expandable list card. The title row always shows, and the details slide in below it
 * through AnimatedVisibility while selected is true. selected is only read here, so onClick must
 * change it for the card to open or close.
 */
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * A list card showing [title]; a tap runs [onClick]. While [selected] (the item is opened) the
 * [details] show below the title and the chevron points up.
 */
@Composable
fun SelectableListItem(
    modifier: Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    details: @Composable () -> Unit,
) {
    // The card gets false for its own selected flag, so an opened item has no primary outline;
    // only the chevron and the details show that it is open.
    AppCard(modifier.fillMaxWidth(), onClick, false) {
        Column(Modifier.padding(LocalDimensions.current.medium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                StyledText(text = title, modifier = Modifier.weight(1f), style = LocalTypography.current.titleMedium)
                Icon(if (selected) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
            AnimatedVisibility(visible = selected) {
                Column(Modifier.padding(top = LocalDimensions.current.small)) {
                    details()
                }
            }
        }
    }
}
