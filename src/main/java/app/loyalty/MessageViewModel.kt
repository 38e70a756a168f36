package app.loyalty

/**
 * Member messages on the transactions and profile stores.
 */
class MessageViewModel(val transactions: TokenRepository, val profile: ProfileRepository)
