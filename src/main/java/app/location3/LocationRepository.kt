/*
 * Turns a location error status into fallback positions and hands them to a sink. handle casts the
 * incoming status and delegates to handleStatus. Depending on the error, handleStatus reads the
 * first Location from the GPS source, the provider flow or both, and converts each to
 * latitude/longitude. It then drops nulls and forwards any non-empty list. For a disabled device
 * location it only collects the permission checker's flow.
 */
package app.location3

import android.location.Location
import app.action.EmitUnitAction
import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.flow.transform.VehicleFlowCombiner
import app.map.BoundsCollector
import flow.IndexedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import location.LocationErrorType
import map.overlay.GeoLocation

class LocationRepository(
    private val gpsSource: ReadBAction,
    private val locationProvider: VehicleFlowCombiner,
    private val permissionChecker: EmitUnitAction,
    private val resultSink: BoundsCollector,
) : SuspendHandler<Any?, Unit> {
    override suspend fun handle(status: Any?) {
        // A null status, or one that is not a LocationErrorType, fails this cast.
        handleStatus(status as LocationErrorType)
    }

    suspend fun getLocationStatus(): GeoLocation? =
        (FlowHelper.requireFlow(gpsSource).firstOrNull() as Location?)?.let { GeoLocation(it.latitude, it.longitude) }

    suspend fun getLocationStatusFromProvider(): GeoLocation? {
        val flow = FlowHelper.requireFlow(locationProvider)
        return (IndexedFlow(IndexedFlow(flow, 14), 15).firstOrNull() as Location?)?.let { GeoLocation(it.latitude, it.longitude) }
    }

    suspend fun handleStatus(status: LocationErrorType) {
        val list = buildList<GeoLocation?> {
            when (status) {
                LocationErrorType.DeviceLocationLost -> {
                    add(getLocationStatus())
                    add(getLocationStatusFromProvider())
                }
                LocationErrorType.CloudNetworkError -> add(getLocationStatus())
                LocationErrorType.DeviceLocationDisabled -> FlowHelper.requireFlow(permissionChecker).collect()
                LocationErrorType.DeviceLocationInvalid -> add(getLocationStatusFromProvider())
                else -> {
                }
            }
        }
        val result = list.filterNotNull()
        // The sink is skipped when every lookup returned null or nothing was added, as for
        // DeviceLocationDisabled.
        if (!result.isEmpty()) {
            resultSink(result)
        }
    }
}
