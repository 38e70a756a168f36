package app.loyalty

/**
 * Texts of the member store.
 */
class Translator(val repository: FeedRepository)
