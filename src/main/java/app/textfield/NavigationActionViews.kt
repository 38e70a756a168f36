package app.textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.screens2.StyledText
import app.screens2.testTagFor
import app.theme2.LocalTypography

/** A bottom-bar destination's icon: the selected or the unselected drawable. */
@Composable
fun NavigationActionIcon(item: NavigationAction) {
    Icon(painterResource(if (item.selected) item.selectedIconResId else item.unselectedIconResId), contentDescription = null)
}

/** A bottom-bar destination's label, tagged by its own tag or by the bar's prefix and its position. */
@Composable
fun NavigationActionLabel(item: NavigationAction, testTagPrefix: String, index: Int) {
    StyledText(
        item.label,
        Modifier.testTag(testTagFor(item.labelTestTag, testTagPrefix, "navigation_label_$index")),
        style = LocalTypography.current.labelSmall,
    )
}
