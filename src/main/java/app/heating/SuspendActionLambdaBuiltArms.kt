@file:Suppress("UNCHECKED_CAST")

package app.heating

import android.location.Location
import app.vehicle.delivery.VehicleNotFoundException
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.account2.SessionFactoryAction
import app.action3.FlowHelper
import app.actions3.VehicleStateProvider
import app.activation.ActivationRequired
import app.activation.FlowSupplier as NominationSupplier
import app.airconditioning.StartWindowHeatingCall
import app.booking3.StateCollector as DealerStateCollector
import app.charging4.ChargingViewModel2
import app.charging4.ChargingViewModel3
import app.charging4.QuadaRia2
import app.charging4.Warning
import app.charging9.ChargingProfiles
import app.climate4.GarageViewModel
import app.climate4.ViewModelSupplier
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow6.SourceLoadAction
import app.flow8.PoiDetailFlowFactory
import app.fuel.level.FetchDrivingRangeStatusContinuation
import app.fuel.level.RangeIceStatusMapper
import app.location.GeoLocation
import app.map.FetchLocationFlow
import app.mapscreen.FilteredFlowProvider
import app.mapscreen.StationsSupplier
import app.places2.PlaceCategory
import app.screens2.formatPercent
import app.screens2.toDealers
import app.services2.DealerQueryLoader
import app.services2.TripDataSource
import app.state7.FlowSupplier as VinStateSupplier
import app.state7.VehicleRequestData
import app.ui9.ChargeStatusHelper
import app.ui10.toErrorState
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle7.VehicleByVinFlow
import audio.PermissionResult
import cz.prinenix.api.bff_test_drive.v2.TestDriveDealersResponseDto
import cz.prinenix.api.bff_vehicle_status.v2.VehicleDrivingRangeStatusDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import vehicle.fuel.EngineRange
import vehicle.fuel.EngineType
import vehicle.fuel.FuelType
import vehicle.fuel.RangeIceStatus
import vehicle.fuel.VehicleFuelLevel

/**
 * One suspend lambda class shared by many call sites; [variant] selects the body. The built arms: the original
 * (app/heating/SuspendActionLambda.kt, left out of the build) holds bodies for view models and loaders that its
 * callers are not, so each arm here is written from the caller that builds it (the caller is [target]):
 *
 * - Function3 form (a transform/transformLatest/flatMapLatest step `(collector, value)`, a catch handler
 *   `(collector, error)` or a two-flow combine `(a, b)`): kinds 4, 6, 11, 13, 16, 17, 19, 22, 24, 25, 26, 29;
 * - Function2 form (a mapLatest/onEach step `(value)`, or [call] from Kotlin): kinds 7, 18, 21;
 * - kind 12 (CollectCardStatus: its MeldeNorRepository carries nothing to read) and any other kind throw
 *   IllegalStateException.
 */
class SuspendActionLambda(
    @JvmField val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : Lambda<Any?>(arityOf(variant)), Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    /** Same as the primary constructor with the first two arguments swapped (the Java callers' order). */
    constructor(completion: Continuation<Any?>?, target: Any?, variant: Int) : this(target, completion, variant)

    // The one-argument form (AirConditionerController's vehicle step) is the function SuspendActionLambda(target) of
    // SuspendActionLambdaForms.kt: as a constructor of this Function2 class, a call `SuspendActionLambda(x)(vehicle)`
    // resolved to the Function2 invoke, not the step.

    /** The Function2 form, `(value, continuation)`. */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { runValueArm(p1) }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)

    /** The Function3 form, `(first, second, continuation)`. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (suspend { runPairArm(p1, p2) }).startCoroutineUninterceptedOrReturn(p3 as Continuation<Any?>)

    /** The Function2 form from Kotlin: runs the arm for [value]. */
    suspend fun call(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont -> invoke(value, cont) }

    private suspend fun runValueArm(value: Any?): Any? = when (variant) {
        7 -> profilesLoaded(target as ChargingViewModel3, value as Result<*>?)
        18 -> selectedVehicle(target as SourceLoadAction, value)
        21 -> {
            // An air-conditioning service event: the tile reloads the status (as its callback of kind 1 does).
            ViewModelSupplier(target as GarageViewModel, 1).invoke()
            Unit
        }
        else -> throw IllegalStateException("arm $variant left out")
    }

    private suspend fun runPairArm(first: Any?, second: Any?): Any? {
        when (variant) {
            4 -> {
                // The activity launcher's collection failed: logged and dropped, so the default scope goes on.
                val error = second as Throwable
                Log.w("ActivationTrigger", "activity launcher flow failed", error)
            }
            6 -> chargeState(target as ChargingViewModel2, first as Result<*>?, second as List<*>)
            11 -> {
                // While the vehicle needs activation, the nomination events (primary user and guest) are passed on.
                val collector = first as FlowCollector<Any?>
                if (second is ActivationRequired) collector.emitAll((target as NominationSupplier).owner.invoke())
            }
            13 -> {
                // The dealers near each new location (no search text), as the test-drive search loads them.
                val collector = first as FlowCollector<Any?>
                val source = (target as DealerStateCollector).validator as TripDataSource
                val loader = DealerQueryLoader(source, null, second as Location)
                collector.emitAll(source.api.callMapped({ loader.load() }, { (it as TestDriveDealersResponseDto).toDealers() }, null))
            }
            16 -> refreshRange(target as StationsSupplier, first as FlowCollector<Any?>, second)
            19 -> {
                // The stored (delivered) vehicle of the selected VIN as its load result, as the flow's readers take it
                // (VehicleViewModel, OptionsAction, VehicleStateLoader, VehicleStatusRepository: a success of the
                // delivered vehicle; an error while none is stored), again whenever it changes in the store: a car
                // chosen in the garage is stored before its details (capabilities) come, and its status loads again
                // once they are stored.
                val source = (target as SessionFactoryAction).sessionSource
                val vin = second as Vin
                val stored = VehicleByVinFlow(source, vin.value)().map { source.fetch(vin.value) }.distinctUntilChanged()
                (first as FlowCollector<Any?>).emitAll(stored.map { if (it != null) SuccessResult(it) else ErrorResult(VehicleNotFoundException(vin)) })
            }
            17 -> observeRange(target as FilteredFlowProvider, first as FlowCollector<Any?>, second as Vin)
            22 -> {
                // Each plan waits on the license producer's results (the target is the producer itself).
                (first as FlowCollector<Any?>).emitAll(FlowHelper.toFlow(target))
            }
            24 -> {
                // With the location permission granted, the device positions are passed on; without, none.
                val collector = first as FlowCollector<Any?>
                val granted = (second as? PermissionResult)?.granted ?: (second == true)
                if (granted) collector.emitAll((target as FetchLocationFlow).holder.state.filterNotNull())
            }
            25 -> {
                // The car status of the account's VIN; a failed account lookup is passed on as it is.
                val collector = first as FlowCollector<Any?>
                when (second) {
                    is SuccessResult<*> -> collector.emitAll(
                        (target as VinStateSupplier).stateFlow.invoke(VehicleRequestData((second.value as Vin).value)) as Flow<Any?>)
                    else -> collector.emit(second)
                }
            }
            26 -> placesOfCategory(target as PoiDetailFlowFactory, first as FlowCollector<Any?>, second as PlaceCategory?)
            29 -> {
                // Starts the window heating of the profile's car; a failed profile fetch is passed on as it is.
                val collector = first as FlowCollector<Any?>
                val provider = target as VehicleStateProvider
                when (second) {
                    is SuccessResult<*> -> {
                        val call = StartWindowHeatingCall(provider.client, (second.value as DeliveredVehicle).vin.value)
                        collector.emitAll(provider.client.api.call { call() } as Flow<Any?>)
                    }
                    else -> collector.emit(second)
                }
            }
            else -> throw IllegalStateException("arm $variant left out")
        }
        return Unit
    }

    /**
     * Kind 7 (the charging profiles screen's load, ChargingViewModel3's init and onRefresh, each result of the car's
     * profiles): a success keeps the loaded profiles (the row click opens them) and shows at most five as rows (name and
     * minimum charge level), an empty list with its message, loading and refreshing ended; an error shows its message
     * and the error; loading sets the loading flag. The original arm also follows an operation request that the load
     * reports with the result; the view model is given no source of them, so this arm takes the result only.
     */
    private fun profilesLoaded(viewModel: ChargingViewModel3, state: Result<*>?) {
        val strings = viewModel.strings
        val current = viewModel.getState()
        viewModel.setState(when (state) {
            is SuccessResult<*> -> {
                viewModel.chargingProfiles = (state.value as ChargingProfiles).profiles
                val profiles = viewModel.chargingProfiles
                val items = profiles.map { QuadaRia2(it.id, false, it.name, it.settings.minBatteryChargedState?.let(::formatPercent)) }.take(5)
                val emptyMessage = if (profiles.isEmpty()) Warning(strings.getString(app.R.string.charging_profiles_empty_title_message),
                    strings.getString(app.R.string.charging_profiles_empty_message)) else null
                current.copy(profiles = items, isLoading = false, isRefreshing = false, warning = emptyMessage)
            }
            is ErrorResult -> current.copy(isLoading = false, error = state.toErrorState(strings), warning = Warning(
                strings.getString(app.R.string.charging_profiles_error_title), strings.getString(app.R.string.charging_profiles_error_message)))
            Loading -> if (current.isLoading) current else current.copy(isLoading = true)
            else -> throw NoWhenBranchMatchedException()
        })
    }

    /** Kind 18: the vehicle of the stored identifier: the delivered one for a VIN, the ordered one for a commission. */
    private suspend fun selectedVehicle(action: SourceLoadAction, identifier: Any?): Any? = when (identifier) {
        is Vin -> FlowHelper.get(action.client).first()
        is CommissionId -> FlowHelper.produce(action.config).first()
        else -> null
    }

    /**
     * Kind 6: the charge state ends or shows the loading (ChargingViewModel2.handleResult), then each reported
     * operation request is followed as the charging screen's requests are (ChargeStatusHelper.handleState), its
     * loading shown as the charging progress.
     */
    private suspend fun chargeState(viewModel: ChargingViewModel2, state: Result<*>?, requests: List<*>) {
        viewModel.onChargeState(state)
        for (request in requests) {
            if (request == null) continue
            ChargeStatusHelper.handleState(
                request as OperationRequest, viewModel.operationRunner, viewModel.notifier, viewModel.errorHandler,
                viewModel.strings, viewModel.viewModelScope,
                onLoading = { loading -> viewModel.updateState(viewModel.currentState.copy(isChargingLoading = loading)) },
            )
        }
    }

    /**
     * Kind 16: the account's car's driving range is fetched and stored (RangeIceRepository.saveStatus), and the
     * fetch result passed on; a failed account lookup is passed on as it is.
     */
    private suspend fun refreshRange(supplier: StationsSupplier, collector: FlowCollector<Any?>, account: Any?) {
        if (account !is SuccessResult<*>) {
            collector.emit(account)
            return
        }
        val vin = (account.value as Vin).value
        val fetch = FetchDrivingRangeStatusContinuation(supplier.settings, vin)
        val result = supplier.settings.vehicle.fetch({ fetch.fetch() },
            { RangeIceStatusMapper.toModelFunction(it as VehicleDrivingRangeStatusDto) }, null)
        supplier.cache.saveStatus(vin, result as Result<RangeIceStatus>)
        collector.emit(result)
    }

    /**
     * Kind 17: the stored driving range of the selected car, each one also recorded as the tank levels the
     * low-fuel notice watches (FuelLevelRepository; the last notice date is kept).
     */
    private suspend fun observeRange(provider: FilteredFlowProvider, collector: FlowCollector<Any?>, vin: Vin) {
        val statuses = provider.store.observeRangeIceStatus(vin.value).onEach { status ->
            if (status != null) {
                for (engine in listOfNotNull(status.primaryEngine, status.secondaryEngine)) recordFuelLevel(provider, vin, engine)
            }
        }
        collector.emitAll(statuses.map { SuccessResult(it) })
    }

    /**
     * Kind 26 (the POI picker's detail flow, PoiDetailFlowFactory, over the selected place category): the original
     * arm combines the map's places of the category (its places source's observe: PlaceCategoryUseCase) with the
     * filters and, only for chargers, the charger source (any other category: one null value, so the combine still
     * gets three values); a null category emits nothing. Assumed: the filters are the category's filter
     * (PlaceSearchFactory.searchPlaces), the charger source the charging filter state (SourceGetter); the original
     * combiner (CombinePlacesLambda kind 4) exists nowhere, so the three latest values are passed on together (the
     * flow's one reader, its selection step, only keeps the latest value).
     */
    private suspend fun placesOfCategory(factory: PoiDetailFlowFactory, collector: FlowCollector<Any?>, category: PlaceCategory?) {
        if (category == null) return
        val places = factory.placeCategoryUseCase.observe(category)
        val chargers = if (category == PlaceCategory.Chargers) FlowHelper.toFlow(factory.sourceGetter) else flowOf(null)
        collector.emitAll(combine(places, factory.placeSearchFactory.searchPlaces(category), chargers) { categoryPlaces, filter, chargerData -> Triple(categoryPlaces, filter, chargerData) })
    }

    private suspend fun recordFuelLevel(provider: FilteredFlowProvider, vin: Vin, engine: EngineRange) {
        val level = engine.currentFuelLevelPct ?: return
        val fuelType = when (engine.engineType) {
            EngineType.Diesel, EngineType.Gasoline -> FuelType.Fuel
            EngineType.Cng -> FuelType.Cng
            else -> return
        }
        val stored = provider.settings.getFuelLevel(vin.value, fuelType)
        if (stored?.fuelLevelPct == level) return
        provider.settings.saveFuelLevel(VehicleFuelLevel(vin, fuelType, level, stored?.lastNotificationDate))
    }

    companion object {
        /** The Function2 kinds take (value, continuation); the others (collector or first value, value, continuation). */
        private fun arityOf(variant: Int): Int = if (variant == 7 || variant == 18 || variant == 21) 2 else 3
    }
}
