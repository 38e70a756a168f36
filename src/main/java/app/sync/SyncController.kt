package app.sync

import java.time.Instant

/**
 * Remembers when the stored data was last synced with the backend: stamp() after a successful
 * write, clear() when the stored data can no longer be trusted.
 */
class SyncController(
    private val key: SyncKey,
    private val handle: SyncHandle,
) {
    @Volatile
    var lastSync: Instant? = null
        private set

    /** True once a sync was stamped and not cleared since. */
    val isSynced: Boolean get() = lastSync != null

    suspend fun stamp() {
        lastSync = Instant.now()
    }

    suspend fun clear() {
        lastSync = null
    }
}
