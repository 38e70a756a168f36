package currency

/** What the currency step of the tariff wizard shows (the view model's CurrencyContentState). */
typealias CurrencyState = app.wizard.currency.CurrencyContentState
