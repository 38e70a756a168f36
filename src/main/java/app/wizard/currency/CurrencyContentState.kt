package app.wizard.currency

/**
 * What the currency step of the setup wizard shows, with or without the currencies.
 */
sealed interface CurrencyContentState {
    val isBackSelected: Boolean
}
