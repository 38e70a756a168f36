/*
 * Locks a vehicle through a chain of steps, each of which can stop the chain early: a rights
 * check, a profile fetch reduced to a VIN by handleVehicleOffline, a spin request for
 * SpinKind.LockVehicle, and then the lockVehicle flow wrapped with start, error and loading
 * handling. Any ErrorResult from the first three steps is returned unchanged. For the lock call,
 * the first emitted result is returned after an error has been routed.
 */
package app.lock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import app.account2.ErrorHandler
import app.account2.UserProfileFetcher
import app.action3.SuspendHandler
import app.biometric.spin.SpinFlow
import app.events.EventHandler
import app.events6.EventEmitter
import app.power.ChargingDialogFlow
import app.screens2.withErrorHandling
import app.spin2.SpinKind
import app.status.data.AuthRequest
import app.status.data.lockVehicle
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.ui10.handleVehicleOffline
import app.ui9.isRateLimited
import app.ui9.withLoading
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle

class LockVehicleUseCase(
    private val vehicleFlowInput: CheckRightsUseCase,
    private val vehicleRepository: UserProfileFetcher,
    private val vehicleLockApi: AuthRequest,
    private val dispatcherProvider: EventEmitter,
    private val vinProvider: EventHandler,
    private val lockStateRequester: SpinFlow,
    internal val errorHandler: ErrorHandler,
    private val retryPolicy: ChargingDialogFlow,
    @JvmField val logger: UseCaseStartTracker,
    @JvmField val resultCallback: StatusUpdater,
) : SuspendHandler<Unit, Result<Unit>> {

    suspend fun runLockFlow(): Result<Unit> {
        // Check rights
        val rights = vehicleFlowInput.check()
        if (rights is ErrorResult) return rights

        // Fetch vehicle
        val loadResult = vehicleRepository.fetchProfile()
        // A success value is cast to DeliveredVehicle to read its VIN. A result that is neither an
        // error nor a success throws.
        val vin = when (val vehicle = handleVehicleOffline(loadResult, VehicleOfflineEffect(this))) {
            is ErrorResult -> return vehicle
            is SuccessResult<*> -> (vehicle.value as DeliveredVehicle).vin.value
            else -> throw NoWhenBranchMatchedException()
        }

        // Request spin and check spin result
        val lockAction = SpinKind.LockVehicle
        // The spin result is unwrapped twice to get the plain value that lockVehicle takes along
        // with the VIN.
        val spin = when (val spinResult = lockStateRequester.handleInput(lockAction)) {
            is ErrorResult -> return spinResult
            is SuccessResult -> spinResult.value.value
        }

        // Lock the vehicle
        val flow = (vehicleLockApi.lockVehicle(vin, spin) as Flow<Result<Unit>>).onStart(AccessEffectFlow(this, null) as suspend FlowCollector<Result<Unit>>.() -> Unit)
            .withErrorHandling(AccessEventEffect(this, null) as suspend (Throwable) -> Unit)
            .withLoading(dispatcherProvider, null)

        // Await the result and handle error cases
        val result = flow.first() as Result<Unit>
        // first() waits for the first emission only and then cancels the flow. It throws
        // NoSuchElementException if the flow completes without emitting.
        if (result is ErrorResult) {
            // A rate-limited error goes to retryPolicy and any other error goes to vinProvider, so
            // each error reaches exactly one of them.
            if (result.isRateLimited()) {
                retryPolicy.checkAndShow(result)
            } else {
                vinProvider.submit(result)
            }
        }
        // Errors are still returned after being handed on, so the caller also sees the failure.
        return result
    }

    /**
     * The Unit input is ignored.
     */
    override suspend fun handle(input: Unit) = runLockFlow()
}
