/*
 * Stateless singleton that meets ContentRenderer by passing the loading state and event callback
 * unchanged to InvoiceScreen.
 */
package app.ui7

import app.fetch.ContentRenderer
import app.ui10.InvoiceScreen
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

/**
 * [ContentRenderer] implementation that renders the invoice screen.
 */
object ContentScreen : ContentRenderer {
    @Composable
    override fun renderContent(uiState: LoadingContentState, event: (Any?) -> Unit) {
        // Events raised inside InvoiceScreen reach the caller through this same lambda.
        InvoiceScreen(uiState, event)
    }
}
