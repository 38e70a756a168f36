package vehiclestore

import app.cache2.AppContext
import app.vehicle.flow.StatusMarker
import callbacks.SuspendAction
import callbacks.SuspendCallback

/**
 * The cached vehicle status's validity (di10 DefinitionLambda kind 29): the vehicle status fetch stamps it on every
 * successful fetch, its filter lets a fetched status through while it is no longer valid, and sign-out (or the end of
 * the session) clears it, so the next read loads the status again.
 */
class VehicleLocalStore(private val tracker: AppContext) : StatusMarker, SuspendAction, SuspendCallback {
    override fun getValidityTracker(): AppContext = tracker

    override suspend fun execute() {
        tracker.clear()
    }
}
