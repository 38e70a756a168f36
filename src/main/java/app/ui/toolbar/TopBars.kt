package app.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.BackItem
import app.textfield.Toolbar
import app.toolbar.ToolbarItem

/** A screen's top bar: the app's toolbar with [navigation] at its start. */
@Composable
fun TopBar(modifier: Modifier = Modifier, title: String? = null, navigation: ToolbarItem? = null) {
    Toolbar(modifier = modifier, title = title, navigation = navigation)
}

/** The back arrow of a top bar; a tap runs [onClick]. */
fun BackNavigation(onClick: () -> Unit): ToolbarItem = BackItem(onClick = onClick)
