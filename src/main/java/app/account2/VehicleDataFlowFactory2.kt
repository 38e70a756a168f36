/*
 * Produces the vehicle information flow for a VIN by running GetVehicleInformationContinuation
 * through the repository's mapped call; observe offers the same flow for a raw VIN string.
 */
package app.account2

import app.action3.Producer
import app.flow3.Result
import app.flow3.SuccessResult
import app.settings8.VehicleInformation
import app.vehicle.config.ConfigBlock
import app.vehicle.delivery.Vin
import app.vehicle7.GetVehicleInformationContinuation
import app.vehicle7.RenderConfig
import kotlinx.coroutines.flow.Flow

class VehicleDataFlowFactory2(val repository: RenderConfig) : Producer<Flow<SuccessResult<*>>> {
    /**
     * The flow is only cast and never mapped, so observe and this method return the same emissions
     * under different element types.
     */
    fun createVehicleDataFlow(input: Vin): Flow<SuccessResult<*>> = repository.config.callMapped(
        GetVehicleInformationContinuation(repository, input, null),
        ConfigBlock(5),
        null
    ) as Flow<SuccessResult<*>>

    /** The information of the car with [vin] (platform, renders, specification), as the enrollment intro loads it. */
    @Suppress("UNCHECKED_CAST")
    fun observe(vin: String): Flow<Result<VehicleInformation>> = createVehicleDataFlow(Vin(vin)) as Flow<Result<VehicleInformation>>

    override fun invoke(): Flow<SuccessResult<*>> = createVehicleDataFlow(Unit as Any as Vin)
}
