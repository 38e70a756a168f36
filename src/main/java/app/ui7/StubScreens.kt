/*
 * Singleton that implements KolaUiSlots, imported under the alias ScreenActions, through nine
 * composable methods that all render the same StyledText in displayMedium style. The methods
 * differ only in their parameters. Three take a state object from the currency, pricing or
 * overview packages. Five take just an event callback, and navigateWithResult takes an onClose
 * function.
 */
package app.ui7

import app.ui7.KolaUiSlots as ScreenActions
import app.screens2.StyledText
import app.theme2.TypographyDefaults
import app.wizard.currency.CurrencyState
import kola.overview.KolaOverviewUiState
import kola.pricing.ui.KolaWizardEnterPriceUiState
import androidx.compose.runtime.Composable

/**
 * [ScreenActions] implementation.
 *
 * Note: every screen only shows a "Not yet implemented" text.
 */
object StubScreens : ScreenActions {
    @Composable
    override fun showTimeline(uiState: CurrencyState, event: (Any?) -> Unit) {
        // The style comes from TypographyDefaults.style.current, the same displayMedium lookup
        // that PlaceholderScreen uses.
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showSpinner(event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showCards(uiState: KolaWizardEnterPriceUiState, event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showHeader(uiState: KolaOverviewUiState, event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    /**
     * Despite its name, this renders the same text as the show methods, and its only input is the
     * onClose function.
     */
    @Composable
    override fun navigateWithResult(onClose: () -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showFooter(event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showToolbar(event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showSnackbar(event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    @Composable
    override fun showBanner(event: (Any?) -> Unit) {
        StyledText(
            text = "Not yet implemented",
            style = TypographyDefaults.style.current.displayMedium
        )
    }

}
