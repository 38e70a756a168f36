package app.offline

import app.cache2.AppContext

/**
 * The offline data's cache as the clearing action holds it: [clear] makes the cached data stale
 * through its validity holder, so the next read loads it afresh.
 */
class OfflineEventDao(private val validity: AppContext) {
    suspend fun clear() {
        validity.clear()
    }
}
