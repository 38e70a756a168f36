/*
 * Stateless singleton that meets ComposableContent by forwarding its loading state and event
 * callback, unchanged, to CouponsScreen from app.ui10.
 */
package app.ui7

import app.ui10.CouponsScreen
import navigation.actions.ComposableContent
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

/**
 * [ComposableContent] implementation that renders the coupons screen.
 */
object StateBridgeScreen : ComposableContent {
    @Composable
    override fun render(
        uiState: LoadingContentState,
        event: (Any?) -> Unit
    ) {
        CouponsScreen(uiState, event)
    }
}
