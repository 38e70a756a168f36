package app.vehicle.ui3

import app.vehicle.delivery.AccountMode
import app.vehicle7.VehicleRepository
import cz.prinenix.api.bff_garage.v2.GarageApi
import garage.render.modificationLabels
import kotlin.coroutines.cancellation.CancellationException

/**
 * Whether the account has any vehicle at all, as StateCollector asks it when no vehicle is selected: the garage
 * (GarageApi.getGarage for every connectivity generation, as the start-up load asks for all of them) lists a delivered
 * or an ordered vehicle. The garage is reached through the view model's garage source (its PipelineAction's vehicle
 * repository). Assumption: a garage that can't be loaded counts as empty (the screen stops loading and shows the
 * no-vehicle state instead of loading forever).
 */
class GarageVehiclesCheck(private val repository: VehicleRepository) {

    suspend fun execute(input: Unit): Boolean {
        val garage = try {
            repository.garageApiProvider.loadNext<GarageApi>()
                .getGarage(AccountMode.entries.modificationLabels())
                .body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return false
        return garage.vehicles.isNotEmpty() || !garage.orderedVehicles.isNullOrEmpty()
    }
}

/** The view model's check whether the account has any vehicle (StateCollector kind 10 without a VIN). */
val VehicleViewModel.checkVehicles: GarageVehiclesCheck
    get() = GarageVehiclesCheck(garageVehicles.target)
