/*
 * Holds the currency step's full view-model state and reduces it to the screen's
 * CurrencyContentState. Loading or an error yields NoContent; otherwise HasContent wraps the list
 * and the selection, and both variants carry the back and next flags unchanged.
 */
package app.wizard.currency

import model.CurrencyItem
import ui.loadingcontent.ErrorState

data class KolaWizardSetupCurrencyViewModelState(
    val currencies: List<CurrencyItem>,
    val selectedCurrency: CurrencyItem?,
    val isLoading: Boolean,
    val error: ErrorState?,
    val isBackSelected: Boolean,
    val isNextSelected: Boolean
) {

    fun toContentState(): CurrencyContentState {
        // Content is shown only once loading has finished without an error
        return when {
            // When isLoading and error are both set, NoContent carries both of them.
            isLoading || error != null -> NoContent(
                isLoadingCurrencies = isLoading,
                error = error,
                isBackSelected = isBackSelected,
                isNextSelected = isNextSelected
            )
            else -> HasContent(
                KolaCurrencyData(
                    currencies = currencies,
                    selectedCurrency = selectedCurrency
                ),
                isBackSelected = isBackSelected,
                isNextSelected = isNextSelected
            )
        }
    }
}
