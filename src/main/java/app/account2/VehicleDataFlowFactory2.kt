package app.account2

import app.action3.Producer
import app.vehicle.config.ConfigBlock
import app.vehicle.delivery.Vin
import app.vehicle7.GetVehicleInformationContinuation
import app.vehicle7.RenderConfig
import kotlinx.coroutines.flow.Flow

class VehicleDataFlowFactory2(val repository: RenderConfig) : Producer<Flow<VehicleRenders?>> {
    /**
     * No observer is attached here, so collected values are not written into any owner state.
     */
    fun createVehicleDataFlow(input: Vin): Flow<VehicleRenders?> = repository.config.load(
        GetVehicleInformationContinuation(repository, input, null),
        ConfigBlock(5),
        null
    )

    override fun invoke(): Flow<VehicleRenders?> = createVehicleDataFlow(Unit as Any as Vin)
}
