package app.poi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import app.places2.PlaceCategory
import app.userprofile.CollectAction
import app.screen.ScreenViewModel
import app.vehicle.flow.VehicleStatusProvider
import app.vehicle5.VehicleStateLoader
import app.vehicle5.VehicleConnectionStatusAction
import app.activation.GuestNominationFlow
import app.activation.PrimaryNominationFlow
import app.activation.FlowSupplier
import app.vehicle7.PartnerService
import app.account2.OptionsAction
import app.account2.ResolveAction
import app.account2.ActivationStateEmitter
import app.flow3.UiEvent
import app.climate4.AirConditionerViewModel
import app.charging8.QuadaRiaRepository
import app.actions3.ServiceStatusProvider
import app.flow10.ChargingRepository
import app.flow15.ScopeSupplier
import app.flow15.ProcessingCollector
import app.flow15.ReferenceSupplier
import app.charging5.FlowDispatcher
import place.AnalyticsConsentRepository
import app.cache4.CacheStore

/**
 * The kinds of app/poi/PoiFlowWrapper.kt that callers build (that file is left out of the build: its kind 12
 * collects into a FeedCollector that exists nowhere, and no caller builds kind 12).
 *
 * Flow whose behaviour is picked by kind; source and operator are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only once collection starts.
 */
class PoiFlowWrapper(
    private val kind: Int,
    private val source: Any?,
    private val operator: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each kind is matched exactly; a kind without a branch throws
        // IllegalArgumentException.
        when (kind) {
            // The first number passed to each collector differs per branch and must stay paired
            // with the operator type it is given.
            0 -> (source as Flow<Any?>).collect(DispatchingCollector2(0, collector, operator as PoiBaseViewModel<*>))
            1 -> (source as Flow<Any?>).collect(DispatchingCollector2(4, collector, operator as PlaceCategory))
            // Kind 2 passes upstream exceptions to the operator, which may emit a fallback value
            // or rethrow.
            2 -> (source as Flow<Any?>)
                .catch(operator as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .collect(collector)
            3 -> {
                // Kinds 3 to 5 read exactly that many flows from the array; a shorter array throws
                // ArrayIndexOutOfBoundsException, extra entries are ignored.
                val flows = source as Array<Flow<Any?>>
                combine(flows[0], flows[1], flows[2], operator as suspend (Any?, Any?, Any?) -> Any?)
                    .collect(collector)
            }
            4 -> {
                val flows = source as Array<Flow<Any?>>
                combine(flows[0], flows[1], flows[2], flows[3], operator as suspend (Any?, Any?, Any?, Any?) -> Any?)
                    .collect(collector)
            }
            5 -> {
                val flows = source as Array<Flow<Any?>>
                combine(
                    flows[0], flows[1], flows[2], flows[3], flows[4],
                    operator as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                ).collect(collector)
            }
            6 -> (source as Flow<Any?>).collect(DispatchingCollector2(9, collector, operator as ScreenViewModel))
            8 -> (source as Flow<Any?>).collect(DispatchingCollector2(13, collector, operator as CacheStore))
            9 -> (source as Flow<Any?>).collect(DispatchingCollector2(14, collector, operator as VehicleStatusProvider))
            11 -> (source as Flow<Any?>).collect(DispatchingCollector2(20, collector, operator as CollectAction))
            // Kind 13 combines every flow in the array; an empty array completes without emitting.
            13 -> combine(*(source as Array<Flow<Any?>>), transform = operator as suspend (Array<Any?>) -> Any?)
                .collect(collector)
            14 -> (source as Flow<Any?>).collect(DispatchingCollector2(28, collector, operator as AnalyticsConsentRepository))
            // FlowDispatcher branches share a class, so the number alone selects its behaviour.
            15 -> (source as Flow<Any?>).collect(FlowDispatcher(1, collector, operator as VehicleStateLoader))
            16 -> (source as Flow<Any?>).collect(FlowDispatcher(2, collector, operator as VehicleConnectionStatusAction))
            17 -> (source as Flow<Any?>).collect(FlowDispatcher(5, collector, operator as GuestNominationFlow))
            18 -> (source as Flow<Any?>).collect(FlowDispatcher(6, collector, operator as PrimaryNominationFlow))
            19 -> (source as Flow<Any?>).collect(FlowDispatcher(7, collector, operator as FlowSupplier))
            20 -> (source as Flow<Any?>).collect(FlowDispatcher(8, collector, operator as PartnerService))
            21 -> (source as Flow<Any?>).collect(FlowDispatcher(10, collector, operator as OptionsAction))
            // ResolveAction's collector: an error is dropped while the session holds the account's VIN.
            22 -> (source as Flow<UiEvent<*>>).collect(ActivationStateEmitter(collector, operator as ResolveAction))
            23 -> (source as Flow<Any?>).collect(FlowDispatcher(12, collector, operator as AirConditionerViewModel))
            24 -> (source as Flow<Any?>).collect(FlowDispatcher(17, collector, operator as QuadaRiaRepository))
            25 -> (source as Flow<Any?>).collect(FlowDispatcher(19, collector, operator as ServiceStatusProvider))
            26 -> (source as Flow<Any?>).collect(FlowDispatcher(20, collector, operator as ChargingRepository))
            // Kind 27 (the map pins' car positions as coordinates, FlowDispatcher 26 over flow.PinLoadUseCase) is
            // built only by PinLoadUseCase, which no code constructs; any caller of it throws below.
            28 -> (source as Flow<Any?>).collect(FlowDispatcher(29, collector, operator as ScopeSupplier))
            29 -> (source as Flow<Any?>).collect(ProcessingCollector(0, collector, operator as ReferenceSupplier))
            else -> throw IllegalArgumentException("No PoiFlowWrapper branch for kind $kind")
        }
    }
}
