package app.wizard.currency

/**
 * What the currency step of the tariff wizard sends to [CurrencyViewModel].
 */
sealed interface CurrencyViewModelEvent

/** Loads the currencies to choose from. */
object LoadCurrencies : CurrencyViewModelEvent

/** The next button. */
object Next : CurrencyViewModelEvent

/** The back button. */
object Back : CurrencyViewModelEvent

/** The screen acted on next or back: both flags are cleared. */
object ResetSelections : CurrencyViewModelEvent
