/*
 * Pushes each delivered vehicle it receives to the dispatcher's deletion repository through
 * update.
 */
package app.account2

import app.vehicle.delivery.DeliveredVehicle

class VehicleStatusCollector(
    val owner: AppDispatchers,
) : suspend (DeliveredVehicle) -> Unit {
    override suspend operator fun invoke(value: DeliveredVehicle) {
        owner.deletionRepository.update(value)
    }
}
