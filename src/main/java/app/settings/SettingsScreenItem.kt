package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screens2.SettingsToggle
import app.screens2.VerticalSpacer
import app.theme2.LocalDimensions

/**
 * One entry of the settings menu: the row titled by the string [titleRes] with an optional leading
 * [icon], opening its screen on click, tagged [testTag]; the last entry of a section passes
 * showDivider = false, the others are followed by the list gap.
 */
@Composable
fun SettingsScreenItem(
    titleRes: Int,
    onClick: () -> Unit,
    icon: Any? = null,
    showDivider: Boolean = true,
    testTag: String? = null,
) {
    SettingsToggle(
        title = stringResource(titleRes),
        onClick = onClick,
        leadingIcon = icon,
        horizontalPadding = LocalDimensions.current.padding,
        testTag = testTag,
    )
    if (showDivider) {
        VerticalSpacer(modifier = Modifier.padding(horizontal = LocalDimensions.current.padding))
    }
}
