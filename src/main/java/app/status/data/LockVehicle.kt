/*
 * Locks one vehicle by VIN: each invoke wraps the stored spin in a SpinDto and calls lockVehicle
 * on the vehicle access API.
 */
package app.status.data

import cz.prinenix.api.bff.v1.SpinDto
import cz.prinenix.api.bff.v1.VehicleAccessApi
import network.ApiClient

class LockVehicle(
    private val vehicleClient: ApiClient<VehicleAccessApi>,
    private val vin: String,
    private val spin: String,
) {
    suspend operator fun invoke() = vehicleClient.api().lockVehicle(vin, SpinDto(spin))
}
