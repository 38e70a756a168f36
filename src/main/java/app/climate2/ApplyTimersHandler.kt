/*
 * Sends a list of auxiliary heating timers to the user's vehicle. Two checks run first, in order:
 * the profile must give a vehicle that is not offline, and the spin flow must return a spin. An
 * ErrorResult from either check is returned at once. The action then runs under a loading wrapper
 * and a state flow, and its awaited result is returned.
 */
package app.climate2

import app.account2.ErrorHandler
import app.account2.UserProfileFetcher
import app.biometric.spin.SpinFlow
import app.collect.FlowUtils
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.power.ChargingDialogFlow
import app.spin2.Spin
import app.spin2.SpinAction
import app.ui10.handleVehicleOffline
import app.ui10.isSettingVisibleFor
import app.ui9.createStateFlow
import app.ui9.withLoading
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import belrozo.ServiceBundle
import belrozo.SetBelroZoTimersAction
import heating.BelroZoTimer
import app.action3.SuspendHandler
import java.time.ZoneId
import java.time.ZoneOffset
import javax.inject.Inject

internal class ApplyTimersHandler @Inject constructor(
    private val userProfileFetcher: UserProfileFetcher,
    private val events: EventEmitter,
    private val eventHandler: EventHandler,
    private val spinFlow: SpinFlow,
    private val errorHandler: ErrorHandler,
    private val serviceBundle: ServiceBundle,
    private val chargingDialogFlow: ChargingDialogFlow,
    private val converter: DayOfWeekConverter
) :
    SuspendHandler<List<BelroZoTimer>, Result<*>?> {
    /**
     * Returns null when the awaited flow yields no result. Otherwise it returns the profile, spin
     * or action result, whether success or error.
     */
    public override suspend fun handle(request: List<BelroZoTimer>): Result<*>? {
        val profile = userProfileFetcher.handle(Unit)
        // Profile errors go to errorHandler through handleVehicleOffline. Only ErrorResult and
        // SuccessResult are expected, and any other result throws NoWhenBranchMatchedException.
        val profileResult = handleVehicleOffline(profile) { errorHandler.handle(it) }
        if (profileResult is ErrorResult) {
            return profileResult
        }
        if (profileResult !is SuccessResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        // The cast throws if the profile value is not a DeliveredVehicle.
        val vehicle = profileResult.value as DeliveredVehicle
        // The spin is requested with the StartAuxiliary action, the same one StartAuxiliaryHandler
        // uses.
        val spinResult = spinFlow.handleInput(SpinAction.StartAuxiliary)
        if (spinResult is ErrorResult) {
            return spinResult
        }
        if (spinResult !is SuccessResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        // Without the capability, the request list is sent unchanged.
        var timers = request
        // For vehicles with BelroZoTimersShifted, timers are converted from the system
        // zone to UTC before sending; ConditionalMapper applies the reverse conversion when
        // reading them back.
        if (isSettingVisibleFor(vehicle, CapabilityId.BelroZoTimersShifted)) {
            // The source zone comes first and the target zone second. ConditionalMapper passes the
            // same two zones in swapped order.
            timers = DayOfWeekConverter.convertSchedule(
                ZoneParams(
                    ZoneId.systemDefault(),
                    ZoneOffset.UTC.normalized(),
                    request
                )
            )
        }
        // The request carries the vehicle's vin, the possibly shifted timers and the spin's own
        // value.
        val loadingFlow = withLoading(
            serviceBundle.api.execute(
                SetBelroZoTimersAction(
                    serviceBundle,
                    vehicle.vin,
                    timers,
                    (spinResult.value as Spin).value
                )
            ), events, null
        )
        // Each ErrorResult from the flow is passed to chargingDialogFlow.checkAndShow.
        val stateFlow = createStateFlow(
            loadingFlow, { result: ErrorResult -> chargingDialogFlow.checkAndShow(result) }
        )
        // This suspends until the state flow settles, and null means it produced nothing.
        val statusResult = FlowUtils.awaitResult(stateFlow)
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
