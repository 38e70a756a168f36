/*
 * Looks up the selected vehicle's capabilities by loading the vehicle through VehicleDealerLoader
 * and unwrapping capabilities only from a delivered vehicle's detail.
 */
package app.flow6

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.DeliveredVehicle

class DealerLookup(
    private val source: VehicleDealerLoader
) : SuspendHandler<Unit, Capabilities?> {
    suspend fun findDealer(): Capabilities? {
        val result = this.source.loadVehicle()
        return when (result) {
            is ErrorResult -> null
            is SuccessResult -> {
                val commissionHolder = result.value
                // Any other holder type, and a delivered vehicle without detail, give null, just
                // as a load error does.
                if (commissionHolder is DeliveredVehicle) commissionHolder.detail?.capabilities else null
            }
        }
    }

    override suspend fun handle(unit: Unit) = findDealer()
}
