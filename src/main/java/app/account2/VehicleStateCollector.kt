/*
 * Pushes each delivered vehicle it receives to the notification manager's partner service through
 * update.
 */
package app.account2

import app.vehicle.delivery.DeliveredVehicle

class VehicleStateCollector(
    val owner: NotificationManager2
) : suspend (DeliveredVehicle) -> Unit {
    override suspend operator fun invoke(value: DeliveredVehicle) {
        owner.userRepository.update(value)
    }
}
