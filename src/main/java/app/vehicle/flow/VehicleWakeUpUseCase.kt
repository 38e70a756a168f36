/*
 * Decides whether to wake a delivered vehicle. When the boolean read from the ReminderUseCase flow
 * is true, and the vehicle's detail lists VehicleWakeUp or VehicleWakeUpTrigger without flags, it
 * runs ForcedWakeUpVehicleCoroutine for the VIN through repository.requestExecutor. Otherwise it
 * returns a one-item flow of SuccessResult(Unit).
 */
package app.vehicle.flow

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.genx.mapping.ReminderUseCase
import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.wakeup.ForcedWakeUpVehicleCoroutine
import app.vehicle.wakeup.WakeUpRepository
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response

class VehicleWakeUpUseCase(
    private val source: ReminderUseCase,
    private val repository: WakeUpRepository
) : SuspendHandler<DeliveredVehicle, Any> {
    override suspend fun handle(task: DeliveredVehicle): Any = wakeUpIfNeeded(task)

    suspend fun wakeUpIfNeeded(vehicle: DeliveredVehicle): Any {
        // The reminder check runs first, so when it is false the vehicle detail is never read.
        if (FlowUtils.awaitBoolean(FlowHelper.flowOf(source))) {
            val detail = vehicle.detail
            // A null detail or null capabilities falls through to the success flow.
            if (detail != null) {
                val capabilities = detail.capabilities
                if (capabilities != null && (
                        capabilities.hasCapabilityWithoutFlags(CapabilityId.VehicleWakeUp) ||
                        capabilities.hasCapabilityWithoutFlags(CapabilityId.VehicleWakeUpTrigger)
                    )
                ) {
                    return repository.requestExecutor.execute(
                        ForcedWakeUpVehicleCoroutine(repository, vehicle.vin.value) as suspend () -> Response<*>
                    )
                }
            }
        }
        return flowOf(SuccessResult(Unit))
    }
}
