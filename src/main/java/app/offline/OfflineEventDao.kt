package app.offline

import app.cache2.AppContext

/**
 * The offline store's clearing as sign-out and the session's end reach it (CoroutineDelegate, StoreClearer): clearing
 * makes the store's cached data stale through its validity holder, so the next read loads it afresh.
 */
class OfflineEventDao(val validity: AppContext) {

    suspend fun clear() {
        validity.clear()
    }

    suspend fun clearAll() {
        validity.clear()
    }
}
