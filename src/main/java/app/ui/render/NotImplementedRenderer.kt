package app.ui.render

import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState

/**
 * Draws the screen shown for a feature that the app does not implement.
 */
interface NotImplementedRenderer {
    @Composable
    fun RenderNotImplemented(uiState: LoadingContentState, event: (String) -> Unit)
}
