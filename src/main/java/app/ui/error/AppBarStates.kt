package app.ui.error

import androidx.compose.runtime.Composable
import app.compose3.rememberBackCallback
import app.textfield.BackItem
import app.textfield.ToolbarAction
import app.toolbar.ToolbarItem
import ui.loadingcontent.WrappedState

/** [AppBarScaffold]'s app bar of a loading state, for the loading-error slots that call it directly. */
@Composable
fun WrappedState.showAppBarState(
    title: String = "",
    onBack: ToolbarItem = BackItem(true, onClick = rememberBackCallback()),
    actions: List<ToolbarAction> = emptyList(),
) {
    with(AppBarScaffold) { this@showAppBarState.showAppBarState(title, onBack, actions) }
}
