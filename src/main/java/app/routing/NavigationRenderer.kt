package app.routing

import androidx.compose.runtime.Composable
import app.lanvezo.overview2.TariffDetails
import ui.loadingcontent.LoadingContentState

/**
 * Draws the parts of the navigation screen: the host with the tariff, and the top, side and bottom
 * areas; user actions go to event.
 */
interface NavigationRenderer {
    @Composable
    fun renderNavigationWithHost(tariff: TariffDetails?, uiState: LoadingContentState, event: (Any?) -> Unit)

    @Composable
    fun renderNavigationTop(uiState: LoadingContentState, event: (Any?) -> Unit)

    @Composable
    fun renderNavigationSide(uiState: LoadingContentState, event: (Any?) -> Unit)

    @Composable
    fun renderNavigationBottom(uiState: LoadingContentState, event: (Any?) -> Unit)
}
