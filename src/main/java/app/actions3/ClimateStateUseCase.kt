/*
 * Sets the vehicle's temperature to a given climate status and exposes the outcome as a state
 * flow. The chain observes the source, retries through ChargingViewModel2, and then, for each
 * vehicle, switches to store.setTemperature. It reports loading through dispatcher and hands
 * errors to CloseHandler.
 */
package app.actions3

import app.ui9.createStateFlow
import app.account2.AccountStore
import app.account2.UserProfileFetcher
import app.action3.FlowHelper
import app.action3.Producer
import app.airconditioning.AirConditioningRepository
import app.events6.EventEmitter
import app.measure.ClimateStatus
import app.power.ChargingDialogFlow
import app.ui10.withRetry
import app.ui9.withLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class ClimateStateUseCase(
    val source: UserProfileFetcher,
    val store: AirConditioningRepository,
    val dispatcher: EventEmitter,
    val commandSender: AccountStore,
    val powerSource: ChargingDialogFlow,
) : Producer<Any> {

    operator fun invoke(input: ClimateStatus): Flow<*> {
        // Because of flatMapLatest, a new vehicle emission cancels the setTemperature flow still
        // running for the previous one.
        val commandFlow = FlowHelper.observe(source)
            .withRetry(
                ChargingViewModel2(this)
            )
            .flatMapLatest { vehicle ->
                store.setTemperature(vehicle, input)
            }
            .withLoading(
                dispatcher,
                null
            )
        return createStateFlow(
            source = commandFlow,
            errorHandler = CloseHandler(this)
        )
    }

    // The parameterless entry point hands Unit on as the input.
    override fun invoke(): Any = invoke(Unit as ClimateStatus)
}
