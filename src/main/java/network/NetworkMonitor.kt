package network

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.velmetro.flow.CustomDriveAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex

/**
 * The discover feed's store (app.velmetro.flow.LocalDataSource): [source] keeps the last load event of the feed
 * (SaveSessionCollector writes each one) and is emptied by the feed's clean-up (SessionCleanupLoader); the data is
 * valid while the last success is within ValidityTracker's window, as the other stores of the app (MeldeNorLoader).
 */
class NetworkMonitor : CustomDriveAvailability {
    @JvmField
    val source: FeedEventStore = FeedEventStore()

    override fun isDataValid(): Boolean = source.tracker.isValid()
}

/** The last feed event with its validity stamp and the lock that serialises the feed's loads. */
class FeedEventStore {
    val state: MutableStateFlow<UiEvent<*>?> = MutableStateFlow(null)

    @JvmField
    val tracker: ValidityTracker = ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)

    @JvmField
    val lock: Mutex = Mutex(false)

    /** The stored events, the latest first. */
    val events: Flow<UiEvent<*>> = state.filterNotNull()

    /** Stores [event]; a success stamps the data as fresh, any other event makes it stale. */
    suspend fun emit(event: UiEvent<*>) {
        if (event is SuccessResult<*>) tracker.stamp() else tracker.clear()
        state.value = event
    }

    /** Drops the stored feed, so that the next read loads it afresh. */
    suspend fun cleanupSessions() {
        tracker.clear()
        state.value = null
    }
}
