/*
 * Stops auxiliary heating on the user's vehicle. It checks the profile and offline state as the
 * other handlers do, but needs no spin. The stop action runs inside a ChainedFlow that marks the
 * use case started on success, and the chain is shown through withLoading. The collected result is
 * returned, and errors are also submitted to eventHandler.
 */
package app.climate2

import app.account2.ErrorHandler
import app.account2.UserProfileFetcher
import app.collect.ChainedFlow
import app.collect.FlowUtils
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.SettledResult
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.ui10.handleVehicleOffline
import app.ui9.withLoading
import app.screens2.withErrorHandling
import app.vehicle.delivery.DeliveredVehicle
import belrozo.ServiceBundle
import belrozo.StopBelroZoAction
import app.action3.SuspendHandler
import javax.inject.Inject

class StopAuxiliaryHandler @Inject constructor(
    private val userProfileFetcher: UserProfileFetcher,
    private val events: EventEmitter,
    private val eventHandler: EventHandler,
    private val errorHandler: ErrorHandler,
    private val serviceBundle: ServiceBundle,
    private val startTracker: UseCaseStartTracker,
    private val statusUpdater: StatusUpdater
) :
    SuspendHandler<Unit, Result<*>?> {
    /** The stop under the name its Java continuation resumes. */
    suspend fun stopAuxiliary(): Result<*>? = handle(Unit)

    public override suspend fun handle(request: Unit): Result<*>? {
        // The profile is read with fetchProfile, while the start and timer handlers call
        // handle(Unit).
        val profile = userProfileFetcher.fetchProfile()
        val profileResult = handleVehicleOffline(profile) { errorHandler.handle(it) }
        if (profileResult is ErrorResult) {
            return profileResult
        }
        // Only ErrorResult and SuccessResult are expected, and anything else throws
        // NoWhenBranchMatchedException.
        if (profileResult !is SuccessResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        val vehicle = profileResult.value as DeliveredVehicle
        val chainedFlow = ChainedFlow(
            serviceBundle.api.asFlow {
                // The lambda builds the stop action for this vehicle's vin and invokes it. The
                // action's outcome becomes the flow's value.
                StopBelroZoAction(
                    serviceBundle,
                    vehicle.vin
                )()
            },
            { status: SettledResult<*> ->
                if (status is SuccessResult<*>) {
                    startTracker.markStarted()
                }
            }
        )
        val loadingFlow = withLoading(chainedFlow, events, null)
        // collectResult is used instead of awaitResult, and there is no null check. The collected
        // value is returned as it is.
        val statusResult = FlowUtils.collectResult(loadingFlow)
        if (statusResult is ErrorResult) {
            eventHandler.submit(statusResult)
        }
        return statusResult
    }
}
