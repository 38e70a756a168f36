package app.lock

import app.flow3.ErrorResult

/**
 * The lock flow's reaction to a failed vehicle fetch (e.g. the vehicle is offline): the error goes
 * to the use case's error handler, which shows it; the flow then stops on the error.
 */
class VehicleOfflineEffect(private val useCase: LockVehicleUseCase) : suspend (ErrorResult) -> Unit {
    override suspend fun invoke(error: ErrorResult) = useCase.fetchUsageError(error)
}
