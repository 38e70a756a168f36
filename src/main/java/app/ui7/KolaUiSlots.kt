package app.ui7

import androidx.compose.runtime.Composable
import app.wizard.currency.CurrencyState
import kola.overview.KolaOverviewUiState
import kola.pricing.ui.KolaWizardEnterPriceUiState

/**
 * The kola screens' composable slots as Kotlin declares them (StubScreens implements them). The Java interface
 * app.navigation2.ScreenActions is their compiled form (each slot taking the composer and the change mask), which a
 * Kotlin composable cannot override; Kotlin callers reach that one through app.ui9.ScreenActionsSlots.
 */
interface KolaUiSlots {
    /** The currency step's screen. */
    @Composable
    fun showTimeline(uiState: CurrencyState, event: (Any?) -> Unit)

    @Composable
    fun showSpinner(event: (Any?) -> Unit)

    /** The enter-price step's screen. */
    @Composable
    fun showCards(uiState: KolaWizardEnterPriceUiState, event: (Any?) -> Unit)

    /** The overview's screen. */
    @Composable
    fun showHeader(uiState: KolaOverviewUiState, event: (Any?) -> Unit)

    /** A screen that leaves through [onClose]. */
    @Composable
    fun navigateWithResult(onClose: () -> Unit)

    @Composable
    fun showFooter(event: (Any?) -> Unit)

    @Composable
    fun showToolbar(event: (Any?) -> Unit)

    @Composable
    fun showSnackbar(event: (Any?) -> Unit)

    @Composable
    fun showBanner(event: (Any?) -> Unit)
}
