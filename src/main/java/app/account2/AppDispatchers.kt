/*
 * Loads a vehicle by VIN from the repository, using connectivity generations read from the
 * settings store, and hands the delivered vehicle to a collector that updates the partner service.
 */
package app.account2

import app.action3.SuspendHandler
import app.modules4.SettingsStore
import app.screens2.withCompletion
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle7.ConnectivityGeneration
import app.vehicle7.PartnerService
import app.vehicle7.VehicleRepository

class AppDispatchers(
    val vehicleRepository: VehicleRepository,
    val deletionRepository: PartnerService,
    val cache: SettingsStore,
) : SuspendHandler<Vin, Any?> {
    override suspend fun handle(value: Vin): Any? = deleteVehicle(vin = value.value)

    /** The vehicle load under the name its Java continuation resumes. */
    suspend fun load(vin: String): Any? = deleteVehicle(vin)

    /**
     * The settings result is cast to a list of connectivity generations, and the completion
     * callback builds a new VehicleStatusCollector each time it runs.
     */
    suspend fun deleteVehicle(vin: String): Any? = vehicleRepository.observeVehicle(
        vin,
        cache.handle(Unit) as List<ConnectivityGeneration>,
    ).withCompletion(
        { VehicleStatusCollector(owner = this)(it as DeliveredVehicle) },
    )
}
