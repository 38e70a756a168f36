package app.loyalty

/**
 * Reward detail lookups on the rewards store.
 */
class DetailViewModel(val repository: ConfigRepository, val rewards: BookmarkViewModel2)
