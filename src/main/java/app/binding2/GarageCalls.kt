package app.binding2

import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Removes the vehicle from the user's garage: one settled result per collection, each collection
 * sending the request again ([RemoveVehicleContinuation] makes the call).
 */
fun RepositoryBinding.removeVehicle(vehicleId: String): Flow<SettledResult<*>> =
    repository.asFlow { RemoveVehicleContinuation(this, vehicleId)() as Response<*> }
