package app.wizard.currency

/** The currency step's state under the name the brand screens take it by. */
typealias CurrencyState = CurrencyContentState
