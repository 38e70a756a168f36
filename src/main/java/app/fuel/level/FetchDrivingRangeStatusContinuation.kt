/*
 * Requests the driving range status for the held VIN from a VehicleStatusApi that is obtained
 * through the binding's request loader on each call.
 */
package app.fuel.level

import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi

internal class FetchDrivingRangeStatusContinuation(
    private val repository: VehicleBinding,
    private val vin: String
) {

    suspend fun fetch() =
        repository.request.loadNext<VehicleStatusApi>().getVehicleDrivingRangeStatus(vin)

}
