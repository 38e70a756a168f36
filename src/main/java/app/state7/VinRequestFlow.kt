/*
 * Builds the same config flow as the factory, but only when invoked. It takes the VIN from a
 * result that must be a success holding a Vin, and it reads the repository from the owner's state
 * flow.
 */
package app.state7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin
import app.vehicle.config.ConfigBlock

internal class VinRequestFlow(private val owner: VehicleFlow, private val request: Result<*>) : suspend () -> Flow<*> {
    override suspend fun invoke(): Flow<*> {
        return owner.stateFlow.run {
            // A non-success result or a non-Vin value throws ClassCastException here.
            val vin = ((request as SuccessResult).value as Vin).vin
            val repository = repository
            val vehicleRequest = VehicleRequestFlowFactory(repository, vin, null, null)
            val configFlow = repository.source.invoke(vehicleRequest, ConfigBlock(15), null)
            // Here this is the owner's stateFlow, the receiver of run.
            configFlow.onEach(ErrorCallbackTask(this, null))
        }
    }
}
