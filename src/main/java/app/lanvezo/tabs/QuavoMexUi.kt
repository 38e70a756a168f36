package app.lanvezo.tabs

import androidx.compose.runtime.Composable
import app.historydetail.QuavoMexDetailEvent
import ui.loadingcontent.LoadingContentState

/**
 * The home-charging history's screens as the feature's UI object provides them (LocalFeatureUi; app.ui7.PaneScreen):
 * the session detail (primary pane), the history list (secondary pane) and the scaffold overlay, each drawn from the
 * screen's loading state and sending its events to the view model.
 */
interface QuavoMexUi {
    @Composable
    fun renderPrimaryPane(uiState: LoadingContentState, event: (Any?) -> Unit)

    @Composable
    fun renderSecondaryPane(uiState: LoadingContentState, event: (Any?) -> Unit)

    @Composable
    fun renderPaneOverlay(uiState: LoadingContentState, event: (Any?) -> Unit)

    /** The charging session's detail (the primary pane), sending the detail's events (reload, copy the id). */
    @Composable
    fun DetailContent(uiState: LoadingContentState, onUiEvent: (QuavoMexDetailEvent) -> Unit) {
        renderPrimaryPane(uiState) { event -> onUiEvent(event as QuavoMexDetailEvent) }
    }
}
