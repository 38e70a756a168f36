/*
 * Stateless singleton that routes two EventRenderer entry points to consent composables: a
 * possibly null consent document state goes to ConsentDocumentScreen.EventContent, and a loading
 * state goes to ConsentsScreen.
 */
package app.ui7

import app.bridge.EventRenderer
import app.consents.ConsentDocumentScreen
import app.consents.ConsentsScreen
import consent.document.ConsentDocumentUiState
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

/**
 * [EventRenderer] implementation that delegates to the consent screen composables.
 */
object EventBridgeScreen : EventRenderer {
    @Composable
    override fun renderEvent(uiState: ConsentDocumentUiState?, event: (Any) -> Unit) {
        // A null uiState is passed on as is.
        ConsentDocumentScreen.EventContent(uiState, event)
    }

    @Composable
    override fun renderUiState(uiState: LoadingContentState, event: (Any) -> Unit) {
        ConsentsScreen(uiState, event)
    }
}
