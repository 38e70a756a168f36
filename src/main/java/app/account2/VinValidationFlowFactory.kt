/*
 * Builds a validation flow from the loader's data flow, guarded through withMutexLock by the
 * loader's lock and its data validity check.
 */
package app.account2

import app.action3.Producer
import app.flow3.SuccessResult
import app.screens2.withMutexLock
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class VinValidationFlowFactory(
    val vinFlowSource: MeldeNorLoader,
    val validationDispatcher: VehicleDataFlowFactory,
) : Producer<Flow<SuccessResult<*>>> {
    fun createValidationFlow(input: Vin): Flow<SuccessResult<*>> =
        vinFlowSource.dataFlow.withMutexLock(vinFlowSource.lock, vinFlowSource::isDataValid) {
            // Collects the render flow only for its side effects: values are discarded, but
            // RenderObserver still updates its owner's state.
            validationDispatcher.createVehicleFlow(input).collect()
        }

    override fun invoke(): Flow<SuccessResult<*>> = createValidationFlow(Unit as Any as Vin)
}
