package app.textfield

import androidx.compose.runtime.Composable
import androidx.annotation.DrawableRes
import app.toolbar.ToolbarItem

/** A top bar action button ([ToolbarAction]) in its defaulted constructor's form (mask 4: no test tag). */
fun ActionItem(@DrawableRes iconResId: Int, defaultsMask: Int, onClick: () -> Unit, enabled: Boolean): ToolbarAction =
    ToolbarAction(iconResId, defaultsMask, onClick, enabled)

/** The [Toolbar] with a title, its navigation item and its action buttons ([actionItems]). */
@Composable
fun Toolbar(title: String?, navigationItem: ToolbarItem?, actionItems: List<ToolbarAction>) =
    Toolbar(title = title, navigationItem = navigationItem, actions = actionItems)
