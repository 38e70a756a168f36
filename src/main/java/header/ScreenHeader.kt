package header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.toolbar.BackNavigation
import app.ui.toolbar.TopBar

/**
 * A screen's title bar: the app's top bar with [title], and a back arrow at its start when [onBackClick] is given
 * (a tap on it runs [onBackClick]).
 */
@Composable
fun ScreenHeader(title: String, onBackClick: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    TopBar(modifier = modifier, title = title, navigation = onBackClick?.let { BackNavigation(it) })
}
