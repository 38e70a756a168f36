/*
 * Draws the screen's toolbar: every path ends in showAppBar, which hands the title, back item and
 * actions to Toolbar and tags it "app_bar" for tests. The WrappedState variant checks the screen
 * status first, and the back item's default click comes from rememberBackCallback.
 */
package app.ui.error

import androidx.compose.ui.Modifier
import app.compose3.rememberBackCallback
import app.toolbar.ToolbarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import ui.loadingcontent.ScreenStatus
import ui.loadingcontent.WrappedState
import app.textfield.BackItem
import app.textfield.Toolbar
import app.textfield.ToolbarAction

object AppBarScaffold {
  /** The screen's app bar with [title] (empty: no heading), the back arrow and no actions, as `AppBarScaffold(title)`. */
  @Composable
  operator fun invoke(title: String) {
    showAppBar(title)
  }

  @Composable
  fun WrappedState.showAppBarState(
    title: String = "",
    onBack: ToolbarItem = BackItem(true, onClick = rememberBackCallback()),
    actions: List<ToolbarAction> = emptyList(),
  ) {
    // While the wrapped screen is in the Error state no app bar is drawn at all; every other
    // status falls through to showAppBar.
    if (status == ScreenStatus.Error) return
    showAppBar(
      title,
      Modifier.testTag("app_bar"),
      onBack,
      actions
      )
    }

  @Composable
  fun showAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: ToolbarItem = BackItem(true, onClick = rememberBackCallback()),
    actions: List<ToolbarAction> = emptyList(),
  ) {
    Toolbar(
      modifier = modifier.testTag("app_bar"),
      title = title,
      navigation = onBack,
      actions = actions
    )
  }
}
