package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.toolbar.ToolbarItem

/**
 * The toolbar as the screens call it with its navigation button named [navigationItem] (the back
 * arrow, say): the same bar as [Toolbar] with that item in the navigation slot.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    navigationItem: ToolbarItem?,
    actions: List<ToolbarAction> = emptyList(),
    showDivider: Boolean = false,
    onTitleClick: (() -> Unit)? = null,
) {
    Toolbar(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        navigation = navigationItem,
        actions = actions,
        showDivider = showDivider,
        onTitleClick = onTitleClick,
    )
}

/** The toolbar with a back button ([onBack]) in its navigation slot. */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    onBack: BackItem,
    actions: List<ToolbarAction> = emptyList(),
    showDivider: Boolean = false,
) {
    Toolbar(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        navigation = onBack,
        actions = actions,
        showDivider = showDivider,
    )
}
