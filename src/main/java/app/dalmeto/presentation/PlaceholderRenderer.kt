package app.dalmeto.presentation

import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState

/**
 * Draws the placeholder of a screen that is not available yet, for a loading state or as a whole.
 */
interface PlaceholderRenderer {
    @Composable
    fun renderPlaceholderState(uiState: LoadingContentState, event: (Any?) -> Unit)

    @Composable
    fun renderPlaceholder(uiState: LoadingContentState, event: (Any?) -> Unit)
}
