package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.textfield.ResourceIcon
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import icons.ItemIcon

/**
 * A settings row with its [icon] at the end: an [ItemIcon] shows its text before the icon (the subscriptions row's
 * expiring licences), a [ResourceIcon] only the icon; a tap runs [onClick]. [padding] is the row's side margin,
 * [testTag] tags it.
 */
@Composable
fun SettingsListItem(
    title: String,
    modifier: Modifier = Modifier,
    icon: Any? = null,
    onClick: () -> Unit = {},
    padding: Dp = 0.dp,
    testTag: String? = null,
) {
    when (icon) {
        is ItemIcon -> SettingsItem(title, modifier, icon, onClick, padding, testTag)
        else -> Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                .padding(horizontal = padding, vertical = LocalDimensions.current.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(text = title, modifier = Modifier.weight(1f), style = LocalTypography.current.bodyLarge)
            if (icon is ResourceIcon) {
                Icon(painter = painterResource(icon.resId), contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
    }
}
