package pushstore

import java.time.OffsetDateTime

/**
 * Remembers the trigger time of the newest live activity update, so that updates arriving out of
 * order do not overwrite newer state.
 */
class TriggerStore {
    private var latest: OffsetDateTime? = null

    /** True, and remembered as the newest, when [timestamp] is later than every trigger seen so far. */
    @Synchronized
    fun isNewer(timestamp: OffsetDateTime): Boolean {
        val previous = latest
        if (previous != null && !timestamp.isAfter(previous)) return false
        latest = timestamp
        return true
    }
}
