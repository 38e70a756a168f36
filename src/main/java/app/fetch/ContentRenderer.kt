package app.fetch

import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState

/**
 * Draws fetched content from its loading state; user actions go to [event].
 */
interface ContentRenderer {
    @Composable
    fun renderContent(uiState: LoadingContentState, event: (Any?) -> Unit)
}
