package app.coroutines

import app.action3.SuspendHandler
import java.time.Instant

class SnoozedTimestampCheck internal constructor(private val ratingPrefs: EventMarker) :
    SuspendHandler<Unit> {
    override suspend fun emit(value: Unit) {
        checkSnoozed()
    }

    internal suspend fun checkSnoozed() {
        // Stores the current wall-clock time in epoch milliseconds, so device clock changes shift
        // the snooze window.
        val timestamp = Instant.now().toEpochMilli()
        ratingPrefs.saveSnoozedTimestamp(timestamp)
    }
}
