package app.cache2

/**
 * A cache's validity holder as the stores and view models get it from Koin; clearing it makes the
 * cached data stale, so the next read loads it afresh. ValidityTracker is the implementation.
 */
interface AppContext {
    fun clear()

    /** Marks the cached data as loaded now. */
    fun stamp()
}
