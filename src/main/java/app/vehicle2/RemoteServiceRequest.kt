package app.vehicle2

import app.actions3.PlaceholderAction
import app.actions3.ThrowingProvider
import app.actions3.UnsupportedSuspendAction
import app.airconditioning.SetAirConditioningAtUnlockCall
import app.airconditioning.SetAirConditioningWindowHeatingCall
import app.airconditioning.SetAirConditioningWithoutExternalPowerCall
import app.binding.StatusCheckBlock
import app.collect.Flow2
import app.collect.FlowCollector
import app.collect.emitTo
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.power.StatusCheckAction
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle.model.TelecomLinkFetcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll

/**
 * Turns a Result carrying a vehicle identifier into one remote call, picked by requestStatus, and
 * emits that call's flow. vehicleRef must be the action type its branch casts to.
 */
class RemoteServiceRequest(
    private val vehicleRef: Any,
    private val enabled: Boolean,
    private val requestStatus: Int
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?) -> Unit {
    /** The form the flat-mapping callers build, with the suspend lambda's continuation slot (unused). */
    constructor(continuation: Continuation<*>?, vehicleRef: Any, enabled: Boolean, requestStatus: Int) :
        this(vehicleRef, enabled, requestStatus)

    /**
     * On ErrorResult no call is made; the error is wrapped in Flow2 with 2 and emitted as is. A
     * SuccessResult of the wrong payload type throws ClassCastException.
     */
    override suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, value: Any?) {
        // requestStatus selects which remote call is made; errors are passed on unchanged
        val resultFlow: Flow<Any?> = when (requestStatus) {
            // Status 0 expects a Vin payload and a ToggleAction, and fetches a telecom link
            // through the owner's vehicle.
            0 -> {
                when (value) {
                    is ErrorResult -> Flow2(value, 2)
                    is SuccessResult<*> -> {
                        // Only this branch and status 1 unwrap a Vin; statuses 2 and above read
                        // vin from a DeliveredVehicle.
                        val vin = (value.value as Vin).value
                        val toggleAction = vehicleRef as ToggleAction
                        val owner = toggleAction.owner
                        owner.vehicle.fetch(TelecomLinkFetcher(owner, enabled, vin), DiModuleLambda(7), null)
                    }
                    // A Loading value (or anything else not settled) is passed on unchanged, as errors are.
                    else -> Flow2(value, 2)
                }
            }
            // Status 1 stores a status check through the StatusCheckAction's preferences store.
            1 -> {
                when (value) {
                    is ErrorResult -> Flow2(value, 2)
                    is SuccessResult<*> -> (vehicleRef as StatusCheckAction).preferences.store.call(StatusCheckBlock((vehicleRef as StatusCheckAction).preferences, (value.value as Vin).value, enabled))
                    // A Loading value (or anything else not settled) is passed on unchanged, as errors are.
                    else -> Flow2(value, 2)
                }
            }
            // Statuses 2 to 4 each send one air conditioning setting with enabled as its new
            // value.
            2 -> {
                when (value) {
                    is ErrorResult -> Flow2(value, 2)
                    is SuccessResult<*> -> (vehicleRef as PlaceholderAction).client.api.call(SetAirConditioningAtUnlockCall((vehicleRef as PlaceholderAction).client, (value.value as DeliveredVehicle).vin, enabled))
                    // A Loading value (or anything else not settled) is passed on unchanged, as errors are.
                    else -> Flow2(value, 2)
                }
            }
            3 -> {
                when (value) {
                    is ErrorResult -> Flow2(value, 2)
                    is SuccessResult<*> -> (vehicleRef as ThrowingProvider).client.api.call(SetAirConditioningWithoutExternalPowerCall((vehicleRef as ThrowingProvider).client, (value.value as DeliveredVehicle).vin, enabled))
                    // A Loading value (or anything else not settled) is passed on unchanged, as errors are.
                    else -> Flow2(value, 2)
                }
            }
            else -> {
                // Any status other than 0 to 3, including negative ones, reaches the window
                // heating call.
                when (value) {
                    is ErrorResult -> Flow2(value, 2)
                    is SuccessResult<*> -> (vehicleRef as UnsupportedSuspendAction).client.api.call(SetAirConditioningWindowHeatingCall((vehicleRef as UnsupportedSuspendAction).client, (value.value as DeliveredVehicle).vin, enabled))
                    // A Loading value (or anything else not settled) is passed on unchanged, as errors are.
                    else -> Flow2(value, 2)
                }
            }
        }
        // Both error and success branches end here, so the collector always receives exactly one
        // flow.
        collector.emitAll(resultFlow)
    }
}
