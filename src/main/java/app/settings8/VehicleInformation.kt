/*
 * Groups a device platform, an untyped renders list and an optional delivered specification.
 */
package app.settings8

import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform

data class VehicleInformation(
    val devicePlatform: DevicePlatform,
    val renders: List<Any?>,
    val deliveredVehicleSpecification: DeliveredVehicleSpecification?
)
