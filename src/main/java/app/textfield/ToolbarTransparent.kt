package app.textfield

import androidx.compose.runtime.Composable

/**
 * The toolbar over a full-screen map: [title], [actions] and, when [transparent], no background of its own (the
 * toolbar's transparent form, the one that its showDivider flag selects).
 */
@Composable
fun Toolbar(title: String?, actions: List<ToolbarAction>, transparent: Boolean) =
    Toolbar(title = title, actions = actions, showDivider = transparent)
