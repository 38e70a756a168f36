package app.detail

import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState

/**
 * Draws a detail screen from its loading state; user actions go to [event].
 */
interface DetailRenderer {
    @Composable
    fun renderDetail(uiState: LoadingContentState, event: (Any?) -> Unit)
}
