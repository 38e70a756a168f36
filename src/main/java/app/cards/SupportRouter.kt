package app.cards

/**
 * One of the payment-card screens' routes (a Koin factory over the navigator, see DatabaseHolder).
 * SettingsViewModel.handleAction fires it, but no caller tells which screen it opens, so it
 * carries the navigator and nothing more (firing it runs nothing yet).
 */
class SupportRouter(val navigator: DatabaseHolder)
