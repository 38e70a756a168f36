/*
 * Records the current time in the store's startTimes map under the input's label; a later record
 * for the same label overwrites the earlier start.
 */
package app.telemetry

import app.action3.Producer
import app.base.LabeledBase
import java.time.OffsetDateTime

class UseCaseStartTracker(
    private val store: Listener,
) : Producer<Unit> {
    // Called without input: Unit stands in for it.
    override fun invoke() {
        recordStart(Unit as LabeledBase)
    }

    fun recordStart(input: LabeledBase) {
        val timestamp = OffsetDateTime.now()
        store.startTimes[input.label] = timestamp
    }
}
