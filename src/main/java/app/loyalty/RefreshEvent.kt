package app.loyalty

/**
 * Asks a loyalty screen to load its data again; force skips the cache.
 */
data class RefreshEvent(val force: Boolean)
