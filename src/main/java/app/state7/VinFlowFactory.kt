/*
 * Builds a vehicle config flow for the request's VIN. It wraps the repository and VIN in a request
 * factory and asks the repository source for it with ConfigBlock(15). It then runs
 * ErrorCallbackTask on each emitted value.
 */
package app.state7

import app.vehicle.config.ConfigBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal class VinFlowFactory(val repository: VehicleRepository, @JvmField val useCase: CarStatus) : (VehicleRequestData) -> Flow<*> {
    override fun invoke(request: VehicleRequestData): Flow<*> {
        val vehicleRequest = VehicleRequestFlowFactory(repository, request.vin, null, null)
        val configFlow = repository.source.invoke(vehicleRequest, ConfigBlock(15), null)
        return configFlow.onEach(ErrorCallbackTask(this, null))
    }
}
