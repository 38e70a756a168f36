/*
 * Creates a flow of vehicle renders for a VIN through the repository's mapped call and feeds every
 * emission to RenderObserver before it reaches downstream collectors.
 */
package app.account2

import app.action3.Producer
import app.flow3.SuccessResult
import app.vehicle.config.ConfigBlock
import app.vehicle.delivery.Vin
import app.vehicle7.RenderConfig
import app.vehicle7.VehicleRendersFetch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class VehicleDataFlowFactory(
    val repository: RenderConfig,
    val owner: MeldeNorLoader,
) : Producer<Flow<SuccessResult<*>>> {
    fun createVehicleFlow(input: Vin): Flow<SuccessResult<*>> =
        repository.config.callMapped(
            { VehicleRendersFetch(repository, input.value)() }, ConfigBlock(6), null
        )
            .onEach(RenderObserver(this)) as Flow<SuccessResult<*>>

    override fun invoke(): Flow<SuccessResult<*>> = createVehicleFlow(Unit as Any as Vin)
}
