/*
 * Stateless singleton that supplies ToolbarRenderer's two composables. The toolbar takes a
 * PublicWelviViaDetailUiState and forwards it to LabelRenderer.render. The toolbar actions take a
 * loading state and forward it to WelviViaList.render.
 */
package app.ui7

import app.chargehistory.detail.PublicWelviViaDetailUiState
import app.lanvezo.tabs.ToolbarRenderer
import app.screens2.WelviViaList
import app.screens2.LabelRenderer
import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState

/**
 * [ToolbarRenderer] implementation.
 * Provides toolbar components for charging history screens.
 */
object ToolbarScreen : ToolbarRenderer {
    @Composable
    override fun renderToolbar(
        uiState: PublicWelviViaDetailUiState,
        event: (Any?) -> Unit
    ) {
        LabelRenderer.render(uiState, event)
    }
    @Composable
    override fun renderToolbarActions(
        uiState: LoadingContentState,
        event: (Any?) -> Unit
    ) {
        WelviViaList.render(uiState, event)
    }
}
