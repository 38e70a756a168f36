package app.loyalty

/**
 * The reward detail screen's view of the rewards store.
 */
class ThemeViewModel(val repository: ConfigRepository)
