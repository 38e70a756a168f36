/*
 * Currencies shown on the wizard step, with the selected one, or null when none is selected.
 */
package app.wizard.currency

import model.CurrencyItem

data class KolaCurrencyData(
    val currencies: List<CurrencyItem>,
    val selectedCurrency: CurrencyItem?
)
