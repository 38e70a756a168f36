/*
 * Builds a flow of location statuses from a permission result. Without permission, it emits one
 * DeviceNoPermission. With permission, it follows the trip's location flow and, for each mode
 * emitted, switches to the GPS flow or to a single DeviceLocationDisabled.
 */
package app.location3

import app.action3.FlowHelper
import flow.IndexedFlow
import gps.GpsMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import location.LocationErrorType
import permission.PermissionResult

class LocationStatusFlow(private val trip: LocationTripProvider) {
    fun statusFor(permission: PermissionResult): Flow<Any?> {
        return if (permission.isGranted) {
            // transformLatest cancels the previous mode's flow when a new mode arrives.
            FlowHelper.requireFlow(trip.locationFlow).transformLatest { mode -> emitAll(modeFlow(mode as GpsMode?)) }
        } else {
            flowOf(LocationErrorType.DeviceNoPermission)
        }
    }

    private fun modeFlow(mode: GpsMode?): Flow<Any?> {
        return when (mode) {
            GpsMode.Enabled -> IndexedFlow(FlowHelper.requireFlow(trip.gpsFlow), 12)
            GpsMode.Disabled, null -> flowOf(LocationErrorType.DeviceLocationDisabled)
        }
    }
}
