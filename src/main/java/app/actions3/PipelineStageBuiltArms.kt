package app.actions3

import app.airconditioning.AirConditioningStore
import app.climate2.ConditionalMapper
import app.collect.FlowUtils
import app.coroutine.ServiceAccessor
import app.data2.PreferenceFilterCollector
import app.flows.refreshWhenStale
import app.flow3.Result
import app.screens2.mapItems
import app.screens2.mapResult
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The climate step of [PipelineStage] that its caller builds, copied from the original file
 * (app/actions3/PipelineStage.kt, left out of the build: R8 merged into it a second, unrelated body, the place
 * detail's favourite step `runCharging`, called by no file and written over ChargeSessionManager members that exist
 * nowhere). ClimateFlowProvider.loadClimateFlow builds it as a transformLatest step over the selected [Vin]s:
 * `(collector, vin, continuation)`, with the air conditioning store, itself and the force-refresh flag.
 */
@Suppress("UNCHECKED_CAST")
class PipelineStage(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val repository: AirConditioningStore,
    @JvmField val climate: ClimateFlowProvider,
    @JvmField val forceRefresh: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /** The transformLatest form, `(collector, vin, continuation)`. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (suspend { runClimate(repository, climate, forceRefresh, p1 as FlowCollector<Any?>, p2 as Vin) })
            .startCoroutineUninterceptedOrReturn(p3 as Continuation<Any?>)

    suspend fun runClimate(repository: AirConditioningStore, climate: ClimateFlowProvider, forceRefresh: Boolean, collector: FlowCollector<Any?>,
        vin: Vin
    ) {
        // Status, lock and lookups are combined under the repository lock, so the sources are read
        // together.
        val status = repository.observeStatus(vin.value)
        // The stored status, preceded by a refresh under the store's lock while it is missing or no longer valid;
        // the refresh is the climate provider's silent load (its status flow with silent loading notified, as
        // the ventilation's ClimateFlowProvider loads its plans with LoadingParams(true)).
        val combined = refreshWhenStale(
            status,
            repository.lock,
            ServiceAccessor(repository, 8),
            { KeyedFetch(repository, vin.value).invoke() },
            { climate.session.createStatusFlow(ParamsData(true)) }
        )
        // Repeated combined values are dropped before mapping, so unchanged status does not
        // trigger the mapper again. The stored status comes as a result (MappingCollector kind 6): the mapper takes the
        // loaded status in it, as VehicleCommandLambda's heating step maps its result.
        val mapped = mapItems(FlowUtils.distinctUntilChanged(combined)) { (it as Result<Any?>).mapResult(ConditionalMapper(forceRefresh, climate, 1)) }
        // Checks the collector is still active before collection starts.
        FlowUtils.ensureActive(collector)
        mapped.collect(PreferenceFilterCollector(collector, forceRefresh, climate))
    }
}
