package app.textfield

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.toolbar.ToolbarItem
import app.ui.toolbar.TopBar

/** A screen's top bar whose title is a string resource ([title] null: no title); see [TopBar]. */
@Composable
fun AppTopBar(@StringRes title: Int? = null, navigation: ToolbarItem? = null, modifier: Modifier = Modifier) {
    TopBar(modifier = modifier, title = title?.let { stringResource(it) }, navigation = navigation)
}
