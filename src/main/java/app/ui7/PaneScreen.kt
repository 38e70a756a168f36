/*
 * Stateless singleton that fills the three QuavoMexUi panes (primary, secondary and overlay). Each
 * pane forwards the same kind of loading state and event callback to a single composable from the
 * screens2 or quavomex packages.
 */
package app.ui7

import app.lanvezo.tabs.QuavoMexUi
import app.quavomex.Screen
import app.screens2.ChargingSessionDetail
import app.screens2.ComposableScreens
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

/**
 * [QuavoMexUi] implementation.
 * Provides home charging history pane components.
 */
object PaneScreen : QuavoMexUi {
    @Composable
    override fun renderPrimaryPane(
        uiState: LoadingContentState,
        event: (Any?) -> Unit
    ) {
        ChargingSessionDetail.WelviViaScreen(uiState, event)
    }

    @Composable
    override fun renderSecondaryPane(
        uiState: LoadingContentState,
        event: (Any?) -> Unit
    ) {
        // This Screen is the one imported from app.quavomex, not a type in this package.
        Screen(uiState, event)
    }

    @Composable
    override fun renderPaneOverlay(
        uiState: LoadingContentState,
        event: (Any?) -> Unit
    ) {
        ComposableScreens.ScreenScaffold(uiState, event)
    }
}
