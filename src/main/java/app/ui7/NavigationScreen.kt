/*
 * Stateless singleton that implements NavigationRenderer by mapping each of its four slots (host,
 * top, side and bottom) to one composable and forwarding the arguments unchanged.
 */
package app.ui7

import app.commission.CommissionWithSpecs
import app.routing.NavigationRenderer
import app.panel.PanelScreens
import app.capture.CaptureScreens
import app.lanvezo.overview2.TariffDetails
import app.status.data.ChangeNameScreen
import ui.loadingcontent.LoadingContentState
import androidx.compose.runtime.Composable

object NavigationScreen : NavigationRenderer {
    @Composable
    override fun renderNavigationWithHost(
        tariff: TariffDetails?,
        uiState: LoadingContentState,
        event: (Any?) -> Unit
    ) {
        // Only the host slot gets tariff details, and a null tariff is passed through together
        // with the state and callback.
        CommissionWithSpecs.render(tariff, uiState, event)
    }

    @Composable
    override fun renderNavigationTop(uiState: LoadingContentState, event: (Any?) -> Unit) {
        CaptureScreens.render(uiState, event)
    }
    @Composable
    override fun renderNavigationSide(uiState: LoadingContentState, event: (Any?) -> Unit) {
        ChangeNameScreen(uiState, event)
    }

    @Composable
    override fun renderNavigationBottom(uiState: LoadingContentState, event: (Any?) -> Unit) {
        PanelScreens.renderPanel(uiState, event)
    }
}
