package app.bridge

import androidx.compose.runtime.Composable
import consent.document.ConsentDocumentUiState
import ui.loadingcontent.LoadingContentState

/**
 * Draws the consent screens: one consent document, and the list of consents from its loading
 * state; both post user actions to [event].
 */
interface EventRenderer {
    @Composable
    fun renderEvent(uiState: ConsentDocumentUiState?, event: (Any) -> Unit)

    @Composable
    fun renderUiState(uiState: LoadingContentState, event: (Any) -> Unit)
}
