/*
 * Flow collector that, on every emitted Unit, tells the rating preferences to record the refused
 * version.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class RefusedVersionCheck internal constructor(private val ratingPrefs: EventMarker) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        checkRefused()
    }

    suspend fun checkRefused() {
        ratingPrefs.setRatingRefusedVersion()
    }
}
