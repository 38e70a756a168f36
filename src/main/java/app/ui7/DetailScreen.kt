/*
 * Stateless singleton that meets DetailRenderer by passing the loading state and event callback
 * straight through to PaymentContent, with no logic of its own.
 */
package app.ui7

import app.detail.DetailRenderer
import app.payment.PaymentContent
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

/**
 * [DetailRenderer] implementation that renders the payment content.
 */
object DetailScreen : DetailRenderer {
    @Composable
    override fun renderDetail(uiState: LoadingContentState, event: (Any?) -> Unit) {
        PaymentContent(uiState, event)
    }
}
