package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.TextAccessory
import app.screens2.WelviViaList
import app.screens2.defaultListItemColors

/**
 * One list row drawn from its data ([WelviViaList.ListItem]), inset by [horizontalPadding] on both sides. A
 * [TextAccessory] (a value such as "2/4") is shown at the row's end in the value colour, before its icon
 * accessory ([ResourceIcon]); the whole row takes the click.
 */
@Composable
fun ListItem(item: ListItemData, horizontalPadding: Dp = 0.dp) {
    val value = item.supportVisual as? TextAccessory
    if (value == null) {
        WelviViaList.ListItem(item, Modifier, horizontalPadding)
        return
    }
    val colors = item.colors ?: defaultListItemColors()
    val valueColor = Color((if (item.enabled) colors.metaContentColor else colors.disabledMetaContentColor).toULong())
    val onClick = item.onClick
    Row(
        (if (onClick != null) Modifier.clickable(enabled = item.enabled, onClick = onClick) else Modifier)
            .fillMaxWidth()
            .padding(end = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f)) {
            WelviViaList.ListItem(item.copy(supportVisual = null, metaContent = null, onClick = null), Modifier, horizontalPadding)
        }
        Text(value.text, color = valueColor)
        val icon = item.metaContent as? ResourceIcon
        if (icon != null) {
            Icon(painterResource(icon.resId), null, Modifier.padding(start = 8.dp).size(24.dp), tint = valueColor)
        }
    }
}
