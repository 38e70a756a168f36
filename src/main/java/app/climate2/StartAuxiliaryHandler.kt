/*
 * Starts auxiliary heating with the given BelroZo setting. It first runs the same checks as
 * ApplyTimersHandler: the profile must give a vehicle that is not offline, then a spin must be
 * obtained, and an error from either check is returned. The start action's status stream is
 * wrapped in a ChainedFlow with a callback. That callback marks the use case started when heating
 * starts, and pushes a parked, not-heating ServiceStatus when it stops. The chain is then wrapped
 * by withErrorHandling, withLoading and createStateFlow. Its awaited result is returned, and
 * errors are also submitted to eventHandler.
 */
package app.climate2

import app.account2.ErrorHandler
import app.account2.UserProfileFetcher
import app.biometric.spin.SpinFlow
import app.collect.ChainedFlow
import app.collect.FlowUtils
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.power.ChargingDialogFlow
import app.spin2.Spin
import app.spin2.SpinAction
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.ui10.handleVehicleOffline
import app.ui9.createStateFlow
import app.ui9.withLoading
import app.screens2.withErrorHandling
import app.vehicle.delivery.DeliveredVehicle
import belrozo.ServiceBundle
import belrozo.StartBelroZoAction
import heating.BelroZo
import app.action3.SuspendHandler
import javax.inject.Inject

class StartAuxiliaryHandler @Inject constructor(
    private val userProfileFetcher: UserProfileFetcher,
    private val events: EventEmitter,
    private val eventHandler: EventHandler,
    private val spinFlow: SpinFlow,
    private val errorHandler: ErrorHandler,
    private val serviceBundle: ServiceBundle,
    val chargingDialogFlow: ChargingDialogFlow,
    private val startTracker: UseCaseStartTracker,
    private val statusUpdater: StatusUpdater
) :
    SuspendHandler<BelroZo, Result<*>?> {
    /** The start under the name its Java continuation resumes. */
    suspend fun startAuxiliary(request: BelroZo): Result<*>? = handle(request)

    /**
     * Returns null when the awaited flow yields no result. Otherwise it returns the profile, spin
     * or action result.
     */
    public override suspend fun handle(request: BelroZo): Result<*>? {
        val profile = userProfileFetcher.handle(Unit)
        // Only ErrorResult and SuccessResult are expected from the profile and spin steps, and
        // anything else throws NoWhenBranchMatchedException.
        val profileResult = handleVehicleOffline(profile) { errorHandler.handle(it) }
        if (profileResult is ErrorResult) {
            return profileResult
        }
        if (profileResult !is SuccessResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        // The cast throws if the profile value is not a DeliveredVehicle.
        val vehicle = profileResult.value as DeliveredVehicle
        val spinResult = spinFlow.handleInput(SpinAction.StartAuxiliary)
        if (spinResult is ErrorResult) {
            return spinResult
        }
        if (spinResult !is SuccessResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        // The callback sees each StartBelroZoActionStatus in the action's stream. Statuses other
        // than started and stopped are ignored.
        val chainedFlow = ChainedFlow(
            serviceBundle.api.execute(
                StartBelroZoAction(
                    serviceBundle,
                    vehicle.vin,
                    request,
                    (spinResult.value as Spin).value
                )
            ),
            { status: StartBelroZoActionStatus ->
                if (status is StartBelroZoActionStatus.BelroZoActionStarted) {
                    // Only the started status records the use case start.
                    startTracker.markStarted()
                } else if (status is StartBelroZoActionStatus.BelroZoActionStopped) {
                    // The status is built locally, not read from the vehicle. Only the vin, the
                    // "auxiliary-heating" label, PARKED and NOT_HEATING are set, and every other
                    // field is null.
                    statusUpdater.update(
                        ServiceStatus(
                            vehicle.vin,
                            "auxiliary-heating",
                            ServicePrimaryStatus.PARKED,
                            security = null,
                            ignition = null,
                            mileage = null,
                            fuel = null,
                            battery = null,
                            exteriorTemperature = null,
                            auxiliary = AuxiliaryPrimaryStatus.NOT_HEATING,
                            sunroof = null,
                            state = null,
                            requestId = null,
                            availability = null,
                            uiHints = null,
                            updateInformation = null
                        )
                    )
                }
            }
        )
        // Wrapping order from the inside out is ChainedFlow, withErrorHandling, withLoading, then
        // createStateFlow. withErrorHandling is given a callback identical to the ChainedFlow one.
        // The outer callback passes each ErrorResult to chargingDialogFlow.checkAndShow.
        val loadingFlow = createStateFlow(
            withLoading(
                withErrorHandling(
                    chainedFlow,
                    { status: StartBelroZoActionStatus ->
                        if (status is StartBelroZoActionStatus.BelroZoActionStarted) {
                            startTracker.markStarted()
                        } else if (status is StartBelroZoActionStatus.BelroZoActionStopped) {
                            statusUpdater.update(
                                ServiceStatus(
                                    vehicle.vin,
                                    "auxiliary-heating",
                                    ServicePrimaryStatus.PARKED,
                                    security = null,
                                    ignition = null,
                                    mileage = null,
                                    fuel = null,
                                    battery = null,
                                    exteriorTemperature = null,
                                    auxiliary = AuxiliaryPrimaryStatus.NOT_HEATING,
                                    sunroof = null,
                                    state = null,
                                    requestId = null,
                                    availability = null,
                                    uiHints = null,
                                    updateInformation = null
                                )
                            )
                        }
                    }
                ), events, null
            ), { result: ErrorResult -> chargingDialogFlow.checkAndShow(result) }
        )
        // This suspends until the state flow settles, and null means it produced nothing.
        val statusResult = FlowUtils.awaitResult(loadingFlow)
        if (statusResult == null) {
            return null
        }
        if (statusResult !is ErrorResult) {
            return statusResult
        }
        // Only errors reach eventHandler. Success results have already returned above.
        eventHandler.submit(statusResult)
        return statusResult
    }
}
