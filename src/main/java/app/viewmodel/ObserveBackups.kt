package app.viewmodel

import app.flow3.Result
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow

/**
 * Applies the services backup [backupId] to the car [vin] (ApplyServicesBackup) as a cold flow of
 * its one settled result: SuccessResult once the backend applied it, else the request's
 * ErrorResult. Each collection sends the request again.
 */
fun ServiceHandles.observeBackups(vin: Vin, backupId: String): Flow<Result<*>> =
    service.asFlow { ApplyServicesBackup(this, backupId, vin.value)() }
