package app.parking

import app.action3.FlowHelper
import kotlinx.coroutines.flow.onEach
import app.actions.ModuleLambda
import app.airconditioning.AirConditioningStatusMapper
import app.cache4.CacheStore
import app.coroutine.ClimateObserver
import app.data.remote.ApiRequester
import app.di38.KoinModuleLambda
import app.flow.map.VentilationViewModel
import app.flow.transform.VehicleFlowCombiner
import app.flow.transform.VehicleSourceProvider
import app.flow.transform.VehicleStateProvider
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.functions.Action3
import app.parking2.ScopedLaunchAction
import app.places.ChargingStateAction
import app.places.CombinedStateAction
import app.places.LoadAction
import app.places2.ChargeMode
import app.places2.Favourite
import app.places2.NoDataException
import app.places2.PlacePrediction
import app.places2.SearchedServicePartner
import app.poi2.FetchFavouritePlaces
import app.poi2.PlaceSelector
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceRefreshFlow
import app.servicedetail.loadServiceData
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle.flow.VehicleStatusSupplier
import cz.prinenix.api.bff.v1.VehicleHealthReportApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningDto
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import parking.api.GetParkingSession
import retrofit2.Response
import app.servicedetail.loadServicePartner

/**
 * The flow steps of the parking, places, service and vehicle screens, merged into one class: [kind]
 * picks the step, [owner] or [holder] is the object that built it and holds what the step reads.
 * A step is the transform of a transform, transformLatest or flatMapLatest: it gets the collector
 * and the upstream value and emits into the collector; kind 7 is the transform of a combine, whose
 * value is the array of the latest values of the combined flows.
 */
@Suppress("UNCHECKED_CAST")
class ParkingStateFlow(
    private val owner: Any?,
    private val holder: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> warningLightsReport(collector, value)
            7 -> combineLatest(collector, value as Array<*>)
            8 -> airConditioning(collector, value)
            9 -> favouritePlaces(collector, value)
            10 -> placeDetail(collector, value)
            // The selected place's state as the selector publishes it.
            11 -> collector.emitAll(((holder as ChargingStateAction).source as PlaceSelector).content)
            12 -> parkingSession(collector, value)
            // The page that the page count asks for, loaded by the store's page loader.
            16 -> collector.emitAll(FlowHelper.flowOf(((holder as CacheStore).scope as (Any?) -> Any?).invoke(value)))
            // Each status is mapped by the supplier's mapper.
            17 -> collector.emit(((holder as VehicleStatusSupplier).owner as (Any?) -> Any?).invoke(value))
            // Each effect reloads the state flow of the combiner.
            20 -> collector.emitAll(FlowHelper.flowOf((owner as VehicleStateProvider).stateFlow))
            // The capabilities are followed by the flow that the mapper builds.
            21 -> collector.emitAll(FlowHelper.flowOf((holder as VehicleSourceProvider).mapper))
            // Each value of the first source restarts the second one: the map positions, as the car's position (its
            // readers, ChipsViewModel's waypoints and LocationRepository, take a VehiclePosition's result)
            23 -> collector.emitAll(app.parking.pay.MappingFlow(FlowHelper.flowOf((holder as VehicleFlowCombiner).second), 25))
            // Each account change runs the refresh factory's flow again.
            26 -> collector.emitAll(FlowHelper.flowOf((holder as ServiceRefreshFlow).refreshFactory))
            // The service data of the account's vehicle, which also fills the service detail.
            25 -> collector.emitAll((holder as ServiceRefreshFactory).loadServiceData(value))
            // The preferred service partner of the account's vehicle, set as the service detail.
            24 -> collector.emitAll((holder as app.servicedetail.ServiceActionFactory).loadServicePartner(value))
            // Kinds 3, 22 and 27 pass each value on: their holders keep no step of their own
            // for it (booking requests, the vehicle flow and the service save flow hand the
            // value to the next stage as it is).
            else -> collector.emit(value)
        }
    }

    /**
     * The warning lights report of the account's vehicle, mapped to the app's report; an error of
     * the account is passed on. Each settled result is kept in the report's holder (its state and validity tracker),
     * which the report screen follows (CombinedFlowProvider).
     */
    private suspend fun warningLightsReport(collector: FlowCollector<Any?>, value: Any?) {
        val bundle = (holder as DashboardFlowProvider).repository
        val store = (holder as DashboardFlowProvider).dispatcher as app.auth3.TokenRefresher
        collector.emitAll(
            withVin(value) { vin ->
                bundle.service.asFlowWithHandlers(
                    { bundle.reporter.loadFirst<VehicleHealthReportApi>().getVehicleWarningsLightsReport(vin) },
                    KoinModuleLambda(20),
                    null,
                )
            }.keptIn(store.mutableState, store.state),
        )
    }

    /**
     * Emits what the combine's function makes of the two latest values.
     */
    private suspend fun combineLatest(collector: FlowCollector<Any?>, values: Array<*>) {
        val function = owner
        val result = if (function is Action3) {
            suspendCoroutineUninterceptedOrReturn { continuation -> function.invoke(values[0], values[1], continuation) }
        } else {
            (function as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1])
        }
        collector.emit(result)
    }

    /**
     * The air conditioning status of the profile's vehicle; an error of the profile is passed on.
     */
    private suspend fun airConditioning(collector: FlowCollector<Any?>, value: Any?) {
        val settings = (holder as ClimateObserver).settings
        val flow = if (value is SuccessResult<*>) {
            val vin = (value.value as DeliveredVehicle).vin.value
            settings.first.asFlowWithHandlers(
                { settings.second.loadFirst<AirConditioningApi>().getAirConditioning(vin) },
                { body: Any -> AirConditioningStatusMapper.toModel(body as AirConditioningDto) } as (Response<*>) -> Any?,
                null,
            )
        } else {
            kotlinx.coroutines.flow.flowOf(value)
        }
        collector.emitAll(flow)
    }

    /** Each settled result (not loading) kept in a store's [state], its [tracker] stamped valid from then on. */
    @Suppress("UNCHECKED_CAST")
    private fun Flow<Any?>.keptIn(state: Any?, tracker: Any?) = onEach { result ->
        if (result !is app.flow3.Loading) {
            (state as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = result
            (tracker as app.cache2.ValidityTracker).stamp()
        }
    }

    /**
     * The favourite places of the account's vehicle; an error of the account is passed on.
     */
    private suspend fun favouritePlaces(collector: FlowCollector<Any?>, value: Any?) {
        val dependencies = (holder as LoadAction).scope
        // The favourite places' store (ReloadAction serves it) keeps each settled result, valid from then on
        val store = (holder as LoadAction).source as app.poi2.ErrorStateHolder
        collector.emitAll(
            withVin(value) { vin ->
                dependencies.service.asFlowWithHandlers(
                    { FetchFavouritePlaces(dependencies, vin, null).invoke() },
                    ModuleLambda(10),
                    null,
                )
            }.keptIn(store.errorFlow, store.repository),
        )
    }

    /**
     * The detail of the searched place: a prediction, a favourite or a service partner by its
     * id; a bare point of the map has no place to look up, so it gets the selector's no-data state.
     */
    private suspend fun placeDetail(collector: FlowCollector<Any?>, value: Any?) {
        val action = holder as CombinedStateAction
        val requestId = (action.source as PlaceSelector).requestId
        val flow: Flow<Any?> = when (value) {
            is PlacePrediction -> action.repository.fetchPlaceDetail(value.id, null, requestId, value, ChargeMode.Location)
            is Favourite -> value.favouritePlace.let {
                action.repository.fetchPlaceDetail(it.placeId, it.location, requestId, value, it.type)
            }
            is SearchedServicePartner ->
                action.repository.fetchPlaceDetail(value.id, value.location, requestId, value, ChargeMode.Service)
            else -> kotlinx.coroutines.flow.flowOf(ErrorResult(NoDataException()))
        }
        collector.emitAll(flow)
    }

    /**
     * The current parking session once the profile is loaded; an error of the profile is passed
     * on.
     */
    private suspend fun parkingSession(collector: FlowCollector<Any?>, value: Any?) {
        val repository = (holder as ScopedLaunchAction).state
        // The session's store (FlowCollectorRunner serves it) keeps each settled result, valid from then on
        val store = holder.session as parking.api.SessionState
        val flow = if (value is SuccessResult<*>) {
            ApiRequester().asFlowWithHandlers({ GetParkingSession(repository).invoke() as Response<*> }, ModuleLambda(14), null)
        } else {
            kotlinx.coroutines.flow.flowOf(value)
        }
        collector.emitAll(flow.keptIn(store.flow, store.tracker))
    }

    /**
     * The flow that [request] makes for the VIN of a successful account result; an error result is
     * passed on as it is.
     */
    private fun withVin(value: Any?, request: (String) -> Flow<Any?>): Flow<Any?> =
        if (value is SuccessResult<*>) request((value.value as Vin).value) else kotlinx.coroutines.flow.flowOf(value)

    companion object {
        /**
         * The onEach step of the ventilation screen: a newly selected dealer loads the plans again.
         */
        operator fun invoke(viewModel: VentilationViewModel): suspend (Any?) -> Unit = { viewModel.initialize() }
    }
}
