package app.actions3

import app.action3.FlowHelper
import app.charging8.ChargingRepository
import app.charging8.QuadaRiaRepository
import app.charging8.UninstallCertificateAction
import app.charging8.UpdateAutoUnlockPlugAction
import app.charging8.UpdateCareModeAction
import app.charging8.UpdateChargeLimitAction
import app.charging8.UpdateChargingCurrentAction
import app.charging9.AutoUnlockPlug
import app.charging9.BatteryCareMode
import app.charging9.Certificate2
import app.charging9.Charging
import app.charging9.ChargingCurrent
import app.flow10.ActionHandler
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.FetchNamedContinuation
import app.flow10.FetchStringContinuation
import app.flow10.ItemActionHandler
import app.flow10.LoadParams
import app.flow10.LoadRequester
import app.flow10.ResultMapper
import app.flow10.ResultTransformer
import app.flow10.ScreenActionHandler
import app.flow10.SettingsHandler
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.Percentage
import app.modules2.ModuleInitializer as ResponseMapper
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff.v1.GarriVia
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The flatMapLatest steps of the charging flows of app.flow10, one kind per caller (R8 merged them into one
 * class): `(collector, value, continuation)` over the caller's upstream, [captured] the caller (or the store it hands
 * over) and [argument] the caller's second value. Written from the callers, on the model of the charging arms of
 * [DispatchSuspendLambda]: for the account and profile flows a success runs the kind's request and any other result
 * (an error, loading) is passed on as it is.
 *
 * - 1 LoadRequester (argument LoadParams): loads the car's charging (GarriVia.getCharging, mapped by the merged
 *   response mapper's kind 16) and stores each result in the charging repository; a notify-silent load marks the
 *   repository refreshing while it runs when charging is already stored (as the climate status load does);
 * - 2 ResultTransformer / 5 ResultMapper (argument Certificate2): installs / uninstalls the plug-and-charge
 *   certificate;
 * - 3 CombinedLoader (captured its QuadaRiaRepository): the selected car's charging profiles as the loader's profile
 *   collector loads (and stores) them;
 * - 4 CombinedFlowProvider (captured its ChargingRepository): the stored charging of the selected car, loaded first
 *   (a notify-silent load) when none is stored;
 * - 6 ActionHandler / 7 ItemActionHandler / 8 ScreenActionHandler / 9 SettingsHandler (argument the new value):
 *   sets the battery care mode / the plug unlock / the charging current / the charge limit.
 */
@Suppress("UNCHECKED_CAST")
class TransformLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val captured: Any?,
    @JvmField val argument: Any?,
    @JvmField val caseId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /** The Function3 form, `(collector, value, continuation)`. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (suspend { run(p1 as FlowCollector<Any?>, p2) }).startCoroutineUninterceptedOrReturn(p3 as Continuation<Any?>)

    private suspend fun run(collector: FlowCollector<Any?>, input: Any?) {
        when (caseId) {
            // The selected car's VIN (nulls are filtered upstream).
            3 -> collector.emitAll(chargingProfile(captured as QuadaRiaRepository, argument as CombinedLoader, (input as Vin).value))
            4 -> collector.emitAll(charging(captured as ChargingRepository, argument as CombinedFlowProvider, (input as Vin).value))
            else -> {
                // A failed or loading result is passed on as it is; only a success runs the kind's request.
                if (input !is SuccessResult<*>) {
                    collector.emit(input)
                    return
                }
                collector.emitAll(request(input.value))
            }
        }
    }

    private suspend fun request(value: Any?): Flow<Any?> = when (caseId) {
        1 -> loadCharging(captured as LoadRequester, argument as LoadParams, (value as Vin).value)
        2 -> {
            val binding = (captured as ResultTransformer).binding
            val vin = (value as Vin).value
            val certificate = argument as Certificate2
            binding.store.call({ (binding.settings.loadNext() as GarriVia).installCertificate(vin, certificate.id) })
        }
        5 -> {
            val binding = (captured as ResultMapper).binding
            binding.store.call(UninstallCertificateAction(binding, (value as Vin).value, argument as Certificate2)::execute)
        }
        6 -> {
            val binding = (captured as ActionHandler).binding
            binding.store.call(UpdateCareModeAction(binding, (value as DeliveredVehicle).vin.value, argument as BatteryCareMode)::execute)
        }
        7 -> {
            val binding = (captured as ItemActionHandler).binding
            binding.store.call(UpdateAutoUnlockPlugAction(binding, (value as DeliveredVehicle).vin.value, argument as AutoUnlockPlug)::execute)
        }
        8 -> {
            val binding = (captured as ScreenActionHandler).binding
            binding.store.call(UpdateChargingCurrentAction(binding, (value as DeliveredVehicle).vin.value, argument as ChargingCurrent)::execute)
        }
        9 -> {
            val binding = (captured as SettingsHandler).binding
            binding.store.call(UpdateChargeLimitAction(binding, (value as DeliveredVehicle).vin.value, argument as Percentage)::execute)
        }
        else -> throw IllegalStateException("TransformLambda has no kind $caseId")
    }

    private fun loadCharging(requester: LoadRequester, params: LoadParams, vin: String): Flow<Any?> {
        val repository = requester.state
        val binding = requester.config
        val loaded = binding.store.callMapped({ (binding.settings.loadNext() as GarriVia).getCharging(vin) }, ResponseMapper(16), null)
        return loaded
            .onStart { if (params.isNotifySilentLoading) repository.refreshingState.value = repository.hasCharging(vin) }
            .onEach { repository.saveCharging(vin, it as UiEvent<Charging>) }
            .onCompletion { if (params.isNotifySilentLoading) repository.refreshingState.value = false }
    }

    private suspend fun chargingProfile(repository: QuadaRiaRepository, loader: CombinedLoader, vin: String): Flow<Any?> {
        // The car's profiles as loaded (and stored), results of ChargingProfiles as this flow's readers take them
        // (ThemeSettings' combine, ChargingViewModel's profiles); the stored rows hold one profile's settings only.
        return FlowHelper.resolve(loader.sourceFactory) as Flow<Any?>
    }

    private suspend fun charging(repository: ChargingRepository, provider: CombinedFlowProvider, vin: String): Flow<Any?> {
        if (!FetchNamedContinuation(repository, vin)()) {
            provider.config.requestLoad(LoadParams(true)).collect()
        }
        return repository.observeCharging(vin)
    }
}
