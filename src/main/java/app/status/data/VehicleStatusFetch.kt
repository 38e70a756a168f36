/*
 * Fetches one vehicle's status by VIN from the vehicle status API each time it is invoked.
 */
package app.status.data

import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import network.ApiClient

class VehicleStatusFetch(
    private val statusClient: ApiClient<VehicleStatusApi>,
    private val vin: String,
) {
    suspend operator fun invoke() = statusClient.api().getVehicleStatus(vin)
}
