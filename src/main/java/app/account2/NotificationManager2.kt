/*
 * Updates a vehicle's license plate through the repository's mapped call and forwards the
 * resulting delivered vehicle to the partner service via VehicleStateCollector.
 */
package app.account2

import app.action3.SuspendHandler
import app.vehicle.config.ConfigBlock
import app.screens2.withCompletion
import app.vehicle7.PartnerService
import app.vehicle7.updateLicensePlate
import app.flow3.Result
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import app.vehicle7.VehicleRepository

class NotificationManager2(
    val vehicleRepository: VehicleRepository,
    val userRepository: PartnerService
) : SuspendHandler<ClimateState, Flow<Result<DeliveredVehicle>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(value: ClimateState) = (vehicleRepository.clientFactory.callMapped(
        { vehicleRepository.updateLicensePlate(value.vin, value.licensePlate) }, ConfigBlock(3), null
    ) as Flow<Result<DeliveredVehicle>>).withCompletion(VehicleStateCollector(this))
}
