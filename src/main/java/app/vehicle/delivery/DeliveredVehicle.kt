/*
 * Describes a delivered vehicle through its identity, display data, state, platform and software
 * details. As a CommissionHolder, it reports its VIN as the vehicle identifier.
 */
package app.vehicle.delivery

data class DeliveredVehicle(
    val vin: Vin,
    val name: String?,
    val licensePlate: String?,
    val state: VehicleState,
    val title: String,
    val systemModelId: String,
    val renders: List<*>,
    val priority: Int,
    val detail: VehicleDetail?,
    val devicePlatform: DevicePlatform,
    val softwareVersion: String?,
    val isWorkshopMode: Boolean
) : CommissionHolder {
    override val vehicleId: VehicleIdentifier = vin
}
