/*
 * Starts air conditioning for the current vehicle, either as a single suspend call that returns a
 * Result or as a state flow. The flow path observes the source and retries through
 * SourceForwarder. It then switches to SuspendActionLambda's output for each vehicle, and then to
 * SlotsUiModel's output for the given params. Error handling and loading, reported through
 * dispatcher, wrap the whole chain. Helper classes are handed the controller itself and read its
 * fields, such as commandSender and powerSource.
 */
package app.actions3

import app.ui9.createStateFlow
import app.account2.AccountStore
import app.account2.UserProfileFetcher
import app.action3.FlowHelper
import app.action3.Producer
import app.airconditioning.AirConditioningRepository
import app.biometric.spin.SpinFlow
import app.events6.EventEmitter
import app.flow3.Result
import app.heating.SuspendActionLambda
import app.power.ChargingDialogFlow
import app.screens2.withErrorHandling
import app.spin2.SpinCommand
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.ui10.withRetry
import app.ui9.withLoading
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class AirConditionerController(
    val source: UserProfileFetcher,
    val store: AirConditioningRepository,
    val dispatcher: EventEmitter,
    val commandSender: AccountStore,
    val powerSource: ChargingDialogFlow,
    val commands: SpinFlow,
    val temperatureSource: UseCaseStartTracker,
    @JvmField
    val stateMapper: StatusUpdater,
) : Producer<Any> {

    /**
     * Sends the start command through commands and maps the command's result to a pair of the
     * given vehicle and that result.
     */
    suspend operator fun invoke(disposable: DeliveredVehicle): Result<*> =
        commands(
            SpinCommand.StartAirConditioning
         ).map { disposable to it }

    operator fun invoke(params: ClimateParamsCopy): Flow<*> {
        // Each flatMapLatest cancels the work for an earlier emission once a new one arrives, so
        // only the newest vehicle and result feed the next step.
        val commandFlow = FlowHelper.observe(source)
            .withRetry(
                SourceForwarder(this)
            )
            .flatMapLatest { vehicle ->
                SuspendActionLambda(this)(vehicle)
            }
            .flatMapLatest { resultable ->
                SlotsUiModel(this, params)(resultable)
            }
            .withErrorHandling(
                ServiceEventEmitter(this)
            )
            .withLoading(
                dispatcher,
                null
            )
        // Errors reaching the state flow go to SourcePowerForwarder, which shows them through
        // powerSource, while retry errors go through SourceForwarder to commandSender.
        return createStateFlow(
            source = commandFlow,
            onError = SourcePowerForwarder(this)::invoke
        )
    }

    // The parameterless entry point hands Unit on as the params.
    override fun invoke(): Any = invoke(Unit as ClimateParamsCopy)

    companion object {
        /** The start command under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun startClimatisation(controller: AirConditionerController, vehicle: DeliveredVehicle): Result<*> =
            controller(vehicle)
    }
}
