package app.fuel

/**
 * The actions of the pay-to-park settings screen, in the order SettingsViewModel.handleAction routes them by
 * ordinal: help page, leave the loading state (EvraNexState's isLoading cleared), support page, rate the app.
 * Names taken from what each branch does.
 */
enum class FuelAction {
    Help,
    StopLoading,
    Support,
    Rate,
}
