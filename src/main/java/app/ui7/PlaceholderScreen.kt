/*
 * Stateless singleton whose two PlaceholderRenderer methods produce identical output: one
 * StyledText line in the displayMedium style. Both methods take the same state and callback
 * arguments.
 */
package app.ui7

import app.dalmeto.presentation.PlaceholderRenderer
import app.screens2.StyledText
import app.theme2.TypographyDefaults
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

/**
 * [PlaceholderRenderer] implementation.
 * Renders placeholder UI for not-yet-implemented screens.
 */
object PlaceholderScreen : PlaceholderRenderer {
    @Composable
    override fun renderPlaceholderState(uiState: LoadingContentState, event: (Any?) -> Unit) {
        // The style is looked up through TypographyDefaults.style.current each time this composes.
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun renderPlaceholder(uiState: LoadingContentState, event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }
}
