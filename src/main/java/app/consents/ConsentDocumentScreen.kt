package app.consents

import androidx.compose.runtime.Composable
import consent.document.ConsentDocumentUiState

/**
 * The consent document screen as the consent bridge (app.ui7.EventBridgeScreen) draws it: the
 * document's content ([EventContent] of EventContainer.kt) with every document event handed to the
 * bridge's sink. A document not loaded yet (null state) shows the screen with no elements.
 */
object ConsentDocumentScreen {
    @Composable
    fun EventContent(uiState: ConsentDocumentUiState?, event: (Any) -> Unit) {
        // The package's EventContent, not this member (which would call itself).
        app.consents.EventContent(uiState ?: ConsentDocumentUiState(emptyList())) { documentEvent -> event(documentEvent) }
    }
}
