package app.coroutines

import app.action3.SuspendHandler

class RefusedVersionCheck internal constructor(private val ratingPrefs: EventMarker) :
    SuspendHandler<Unit> {
    /**
     * Each emission records the refused version; the emitted value is ignored.
     */
    override suspend fun emit(value: Unit) {
        checkRefused()
    }

    internal suspend fun checkRefused() {
        ratingPrefs.setRatingRefusedVersion()
    }
}
