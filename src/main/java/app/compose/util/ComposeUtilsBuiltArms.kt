package app.compose.util

import androidx.compose.runtime.Composable
import app.compose3.NavigatorViewModel
import app.compose3.rememberViewModelNavigator as rememberNavigator

/**
 * What the callers of [ComposeUtils] use (ComposeUtils.kt, the same object, holds copies of library internals and is
 * left out of the build): the flow screens' navigator, as app.compose3's top-level [rememberNavigator] keeps it.
 */
object ComposeUtils {
    /** The navigator view model of the flow under [routeBase], bound to a new NavController while in composition. */
    @Composable
    fun rememberViewModelNavigator(routeBase: String): NavigatorViewModel = rememberNavigator(routeBase)
}
