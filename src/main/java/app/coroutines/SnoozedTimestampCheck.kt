/*
 * Flow collector that stores the current time, as epoch milliseconds, in the rating preferences
 * each time a Unit is emitted.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class SnoozedTimestampCheck internal constructor(private val ratingPrefs: EventMarker) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        checkSnoozed()
    }

    suspend fun checkSnoozed() {
        val timestamp = Instant.now().toEpochMilli()
        ratingPrefs.saveSnoozedTimestamp(timestamp)
    }
}
