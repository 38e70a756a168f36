/*
 * Builds a maintenance status flow by wrapping the status source's flow and passing it to
 * withMutexLock, together with the source's lock, its validity check, and a block that creates a
 * notification schema for the given VIN.
 */
package app.account2

import app.action3.Producer
import app.flow3.SuccessResult
import app.screens2.withMutexLock
import app.parking.pay.MappingFlow
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow

class MaintenanceStatusFlowFactory(
    val statusSource: Target2,
    val statusRepository: SearchSource,
) : Producer<Flow<SuccessResult<*>>> {
    fun createMaintenanceFlow(input: Vin): Flow<SuccessResult<*>> =
        MappingFlow(statusSource.statusFlow, 10).withMutexLock(
            statusSource.lock,
            statusSource::isMaintenanceStatusReportValid,
        ) {
            statusRepository.createNotificationSchema(input)
        } as Flow<SuccessResult<*>>

    override fun invoke(): Flow<SuccessResult<*>> = createMaintenanceFlow(Unit as Any as Vin)
}
