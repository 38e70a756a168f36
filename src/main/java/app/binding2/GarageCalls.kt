package app.binding2

import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import app.settings8.VehiclePatch
import app.vehicle.delivery.Vin

/**
 * Removes the vehicle from the user's garage: one settled result per collection, each collection
 * sending the request again ([RemoveVehicleContinuation] makes the call).
 */
fun RepositoryBinding.removeVehicle(vehicleId: String): Flow<SettledResult<*>> =
    repository.asFlow { RemoveVehicleContinuation(this, vehicleId)() as Response<*> }

/**
 * Renames the vehicle: the patch carrying the new name is sent for its VIN, one settled result per
 * collection ([UpdateVehicleContinuation] makes the call).
 */
fun RepositoryBinding.renameVehicle(vin: Vin, patch: VehiclePatch): Flow<SettledResult<*>> =
    repository.asFlow { UpdateVehicleContinuation(this, vin.value, patch)() as Response<*> }
