/*
 * Stateless singleton providing the NotImplementedRenderer override, which takes a loading state
 * and a String event callback.
 */
package app.ui7

import androidx.compose.runtime.Composable
import app.ui.render.NotImplementedRenderer
import ui.loadingcontent.LoadingContentState

object NotImplementedContent: NotImplementedRenderer {
    @Composable
    override fun RenderNotImplemented(uiState: LoadingContentState, event: (String) -> Unit) {
        TODO("Not yet implemented")
    }
}
