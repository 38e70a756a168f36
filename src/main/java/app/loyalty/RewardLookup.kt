package app.loyalty

/**
 * Looks up rewards in the rewards store.
 */
class RewardLookup(val repository: ConfigRepository)
