/*
 * Implements DialogHost as a stateless singleton. Its overrides delegate to retry-state,
 * selection, toggle and dark-theme composables, plus one value lookup from the theme defaults.
 */
package app.ui7

import androidx.compose.runtime.Composable
import app.screens2.DarkThemeContainer
import app.screens2.Toggle
import app.theme2.SemanticColorDefaults
import app.ui10.StateWithRetry
import app.ui10.selectionHost
import ui.loadingcontent.LoadingContentState

object ScreenStates : DialogHost{
    @Composable
    override fun ShowSection(uiState: LoadingContentState, retry: () -> Unit) {
        StateWithRetry(uiState = uiState, retry = retry)
    }

    @Composable
    override fun ShowScreen(selection: Selection, uiState: LoadingContentState, event: (InputFocus) -> Unit) {
        selectionHost(selection = selection, uiState = uiState, event = event)
    }

    @Composable
    override fun GetDuration(): Long {
        // The result is whatever Long the primary entry of SemanticColorDefaults.style.current
        // holds at this point in composition.
        return SemanticColorDefaults.style.current.primary
    }

    @Composable
    override fun SetVisible(value: Boolean) {
        return Toggle(value)
    }

    @Composable
    override fun ShowCard(useDarkTheme: Boolean, content: @Composable (() -> Unit)) {
        return DarkThemeContainer (useDarkTheme, content)
    }
}
