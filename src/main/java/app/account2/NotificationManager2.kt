package app.account2

import app.action3.SuspendHandler
import app.vehicle.config.ConfigBlock
import app.screens2.withCompletion
import app.vehicle7.PartnerService
import app.vehicle7.UpdateLicensePlateContinuation
import app.vehicle7.VehicleRepository

class NotificationManager2(
    val vehicleRepository: VehicleRepository,
    val userRepository: PartnerService
) : SuspendHandler<ClimateState> {
    /**
     * Loads the plate update for value.vin with ConfigBlock(3), and VehicleStateCollector stores
     * each result in userRepository.
     */
    override suspend fun handle(value: ClimateState) = vehicleRepository.config.load(
        UpdateLicensePlateContinuation(vehicleRepository, value.vin, value.licensePlate, null), ConfigBlock(3), null
    ).withCompletion(VehicleStateCollector(this))
}
