package app.loyalty

/**
 * Looks up reward items of the member.
 */
class ItemLookup(val repository: ConfigRepository, val account: AccountRepository)
