/*
 * Reads one vehicle with its details by VIN from the local DAO. It returns null when the vehicle
 * is absent; otherwise it attaches the capabilities from deliver(vin) and converts the result.
 */
package app.vehicle7

import app.screens2.toDeliveredVehicleDetail

class VehicleByVinQuery(private val repository: PartnerService, private val vin: String) {

    suspend operator fun invoke(): DeliveredVehicleDetail? {
        val vehicleDao = repository.localStore.loadNext<VehicleDetailDao>()
        val vehicle = vehicleDao.getVehicleWithDetails(vin)
        if (vehicle == null) {
            return null
        }
        val capabilities = repository.deliver(vin)
        return vehicle.toDeliveredVehicleDetail(capabilities)
    }
}
