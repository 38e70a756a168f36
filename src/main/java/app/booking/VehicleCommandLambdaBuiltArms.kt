package app.booking

import app.account2.PipelineAction
import app.account2.ScopedEmitAction
import app.action3.FlowHelper
import app.actions3.ClimateParams
import app.actions3.ClimateStatusProvider
import app.actions3.ParamsData
import app.actions3.PowerStateUpdater
import app.actions3.ServiceEventProvider
import app.actions3.ServiceStatusProvider
import app.actions3.TemperatureUpdater
import app.actions3.VehicleListProvider
import app.airconditioning.AirConditioningStatusMapper
import app.airconditioning.SetAirConditioningSeatsHeatingCall
import app.airconditioning.SetAirConditioningTimersCall
import app.airconditioning.fetchAirConditioningStatus
import app.cache2.ValidityTracker
import app.climate2.ConditionalMapper
import app.climate2.FetchContinuation
import app.climate2.FlagUpdateContinuation
import app.climate2.LoadFlowProvider
import app.climate2.LoadingFlowProvider
import app.climate2.SaveStateContinuation
import app.climate2.SilentLoadEnabledLambda
import app.climate2.SilentLoadingParams
import app.climate6.HeaterSource
import app.timer2.Timer2
import app.climate6.SeatHeating
import app.climate6.ClimatisationQuickStartType
import app.climate6.StopState
import app.coroutine.ActivateSilentLoadLambda
import app.coroutine.ClimateFlowProvider
import app.coroutine.FetchByKey
import app.coroutine.ForwardCollector
import app.coroutine.LoadingParams
import app.coroutine.PlanLoader
import app.coroutine.RemoteCheck
import app.coroutine.ServiceAccessor
import app.coroutine.StateMachineLambda
import app.data.remote.ApiRequester
import app.departure.DeparturePlanRepository
import app.departure.updateDepartureTimers
import app.departure.UpdateDepartureTimers
import app.departures.DepartureFlowUseCase
import app.departures.DepartureInitializer
import app.departures.DepartureLoadUseCase
import app.departures.DepartureParams
import app.departures.DepartureSaveFlowLambda
import app.departures.DepartureStreamUseCase
import app.departures.FlagUpdateContinuation2
import app.departures.LoadStringContinuation
import app.departures.SaveFlagContinuation
import app.di.modules4.ModuleLambda
import app.featureflags.model.FeatureFlag
import app.fuel.level.RangeIceRepository
import app.lock.FetchVehicleCoroutine
import app.lock.StatusClearEffect
import app.lock.VehicleStatusFlowFactory
import app.lock.NotifyParams
import app.lock.VehicleStatusRepository
import app.vehicle.status.VehicleStatus
import honk.HonkAndFlashMode
import app.lock.saveConsentStatus
import app.lock.submitOrderStatus
import app.loyalty.ChallengesRequester
import app.loyalty.RewardRepositoryImpl
import app.booking.model.ServiceBooking
import app.flow3.ErrorResult
import app.flow3.LoadableResult
import app.flow3.Loading
import app.flow3.SettledResult as Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flows.observeValues
import app.flows.refreshWhenStale
import app.maintenance.ServiceBookingCreator
import app.mapscreen.ChargerLoadSuspension
import app.mapscreen.CombinedFlowProvider
import app.measure.Percentage
import app.pairs.HonkAndFlashRequest
import app.parking.pay.SessionLoader
import app.places.CombinedFlowAction
import app.screens2.mapResult
import app.screens2.withCompletion
import app.collect.collectAll
import app.session3.EnrollChallengeCall
import app.settings8.UserCapabilitySetting
import app.servicedetail.ServicePartnerDetailUpdater
import app.servicedetail.VehicleRequestService
import app.status.data.toModel
import app.status.data.VehicleStatusRepository as VehicleStatusStore
import app.veltelio.ChargingStatusRepository
import app.veltelio.ChargingSessionState
import app.timer.TimerTickAction
import app.timer.PeriodicCollector
import app.vehicle.capability.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle3.VehiclePosition
import app.vehicle7.ConnectivityGeneration
import app.vehicle7.changeUserCapability
import belrozo.BelroZoRepository
import belrozo.GetBelroZoAction
import belrozo.toModel as toBelroZoStatus
import cz.prinenix.api.bff_air_conditioning.v2.BelroZoDto
import teldatro.SetServicePartner
import cz.prinenix.api.bff.v1.VehicleAutomatizationApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningDto
import cz.prinenix.api.bff_air_conditioning.v2.SolbeVoDto
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusDto
import departure.DepartureTimer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import solbevo.data.SolbeVoDtoMapper
import solbevo.data.VentilationStatusRepository
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * Flow step shared by several use cases: [kind] selects the step, [owner] and
 * [argument] are the values the step works on.
 *
 * The steps of VehicleCommandLambda.kt (left out of the build) that its callers build; kind 8
 * (app.places.CombinedFlowAction: send the workshop-mode settings while the car is in workshop mode)
 * needs a workshop-mode request that no API of the app declares, so it throws.
 */
class VehicleCommandLambda(
    private val owner: Any?,
    private val argument: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Leaves argument null, so this constructor only suits kinds whose step never reads argument;
     * any step that casts argument to a non-null type would throw.
     */
    constructor(owner: Any?, kind: Int) : this(owner, null, kind)

    /** The constructors the callers use: the continuation slot comes first and is always null there. */
    constructor(continuation: Continuation<*>?, owner: Any?, argument: Any?, kind: Int) : this(owner, argument, kind)

    constructor(continuation: Continuation<*>?, owner: Any?, kind: Int) : this(owner, null, kind)

    /**
     * rawValue is cast unchecked to the type each kind expects, so the upstream flow must emit
     * that type for the kind chosen at construction or the step throws a ClassCastException.
     */
    override suspend fun invoke(
        emit: FlowCollector<Any?>,
        rawValue: Any?,
    ) {
        // The refreshes of kinds 2, 12, 15, 17, 22 and 23 run for each selected car's VIN: their callers (ClimateFlowProvider,
        // VehicleStatusFlowFactory, LoadingFlowProvider, DepartureInitializer, CombinedFlowProvider, PipelineAction) switch over
        // HolderAction's flow, which gives the selected car's Vin (MappingFlowCollector kind 26), not a DeliveredVehicle.
        // kind picks exactly one step per instance; a kind without a step below throws
        // IllegalArgumentException.
        when (kind) {
            0 -> bookService(emit, rawValue as Result<*>)
            1 -> observeSolbeVo(emit, rawValue as LoadableResult)
            2 -> refreshSolbeVoTimers(emit, rawValue as Vin)
            8 -> throw IllegalStateException("arm 8 left out")
            9 -> scheduleTimer(emit, rawValue as ChargingSessionState)
            10 -> observeVehicleSettings(emit, rawValue as Result<*>)
            11 -> observeVehicleStatus(emit, rawValue as LoadableResult)
            12 -> refreshVehicleStatus(emit, rawValue as Vin)
            13 -> completeChallenge(emit, rawValue as Pair<*, *>)
            14 -> observeBelroZo(emit, rawValue as LoadableResult)
            15 -> refreshBelroZoTimers(emit, rawValue as Vin)
            16 -> loadDepartureTimers(emit, rawValue as Result<*>)
            17 -> refreshDepartureTimers(emit, rawValue as Vin)
            18 -> setDepartureTimer(emit, rawValue as Result<*>)
            19 -> setMinChargeLevel(emit, rawValue as Result<*>)
            20 -> sendVehicleCommand(emit, rawValue as Result<*>)
            22 -> refreshVehicleData(emit, rawValue as Vin)
            23 -> fetchServiceModules(emit, rawValue as Vin)
            24 -> setUserCapability(emit, rawValue as Result<*>)
            25 -> applyAirConditioning(emit, rawValue as LoadableResult)
            26 -> setAirConditioningTimers(emit, rawValue as Result<*>)
            27 -> setSeatHeating(emit, rawValue as Result<*>)
            29 -> startClimatisation(emit, rawValue as Result<*>)
            else -> throw IllegalArgumentException("No VehicleCommandLambda step for kind $kind")
        }
    }

    private suspend fun bookService(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        // An ErrorResult for the vehicle is re-emitted as is and no booking request is made.
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vin = (state.value as Vin).value
                val useCase = owner as ServiceBookingFlow
                val dependencies = useCase.dependencies
                val booking = argument as ServiceBooking
                val response = dependencies.screen.call(ServiceBookingCreator(dependencies, vin, booking)::invoke)
                // Chains the booking response through ServiceStateCollector, which receives the
                // same booking that was sent.
                response.onEach(ServiceStateCollector(useCase, booking, null) as suspend (Any?) -> Unit)
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun observeSolbeVo(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val vehicle = state.value as DeliveredVehicle
                // The capability is checked before any request, so an incompatible vehicle yields
                // one ErrorResult and the store is never written.
                if (hasCapability(vehicle, CapabilityId.SolbeVo)) {
                    val useCase = owner as PlanLoader
                    val repository = useCase.settingsSource
                    val response: Flow<Any?> = repository.first.callMapped(
                        { repository.second.loadNext<AirConditioningApi>().getSolbeVo(vehicle.vin.value) },
                        { SolbeVoDtoMapper.TO_MODEL(it as SolbeVoDto) },
                        null,
                    )
                    val store = argument as LoadingParams
                    // Order matters: the silent-loading state is set on start, each response is
                    // saved to the store, then the completion step clears the state.
                    val saved = response.onStart { RemoteCheck(store, useCase, vehicle)(this) }
                    val loaded = saved.onEach { ForwardCollector(useCase, vehicle)(it as UiEvent<*>) }
                    loaded.onCompletion(StateMachineLambda(store, useCase, null, 0) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                } else {
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with active ventilation status")))
                }
            }

            is ErrorResult -> flowOf(state)

            // Loading is passed on unchanged so collectors can show progress; Result-typed steps
            // have no Loading branch because their input cannot carry it.
            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshSolbeVoTimers(
        emit: FlowCollector<Any?>,
        vehicle: Vin,
    ) {
        val store = owner as VentilationStatusRepository
        val vin = vehicle.value
        val cached = store.observeTimers(vin)
        val listener = argument as ClimateFlowProvider
        // Re-emits the cached timers for this VIN and refreshes them under the store's refresh
        // lock only when the validity check fails; the refresh is the listener's silent load.
        val flow = (
            refreshWhenStale(
                cached,
                store.mutex,
                ServiceAccessor(store, 0),
                FetchByKey(store, vin)::invoke,
                ActivateSilentLoadLambda(listener, null) as suspend () -> Any?,
            )
        ).distinctUntilChanged()
        emit.emitAll(flow)
    }

    private suspend fun scheduleTimer(
        emit: FlowCollector<Any?>,
        tick: ChargingSessionState,
    ) {
        val interval = tick.durationMs
        // The holder is kept in the action so each tick can reach it when the delay for this
        // tick's interval expires.
        val holder = owner as kotlin.jvm.internal.Ref.ObjectRef<*>
        val listener = argument as ChargingStatusRepository
        val action = TimerTickAction(holder, listener, null)
        emit.emitAll(PeriodicCollector(null, action, interval))
    }

    private suspend fun observeVehicleSettings(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vin = (state.value as Vin).value
                val useCase = owner as SessionLoader
                val settings = observeValues(FlowHelper.asFlow(useCase.repository))
                val listener = argument as HonkAndFlashMode
                settings.transformLatest<Any?, Any?> { position ->
                    emitAll(useCase.mapper.repository.call(HonkAndFlashRequest(useCase.mapper, vin, listener, position as VehiclePosition)::invoke))
                }
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun observeVehicleStatus(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val useCase = owner as VehicleStatusRepository
        val flow = when (state) {
            is SuccessResult -> {
                val vehicle = state.value as DeliveredVehicle
                // Without the State capability the error is still passed through the
                // VehicleStatusLoaded step below, unlike the other observe steps, which emit their
                // incompatibility error directly.
                val status = if (!hasCapability(vehicle, CapabilityId.State)) {
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with vehicle status")))
                } else {
                    // The refresh signal is sent before the status request.
                    useCase.scope.emit(Unit)
                    val repository = useCase.client
                    val response: Flow<Any?> = repository.token.callMapped(
                        { repository.key.loadNext<VehicleStatusApi>().getVehicleStatus(vehicle.vin.value) },
                        { toModel(it as VehicleStatusDto) },
                        null,
                    )
                    val listener = argument as NotifyParams
                    val saved = response.onStart { listener.saveConsentStatus(useCase, vehicle) }
                    saved.onCompletion(StateMachineLambda(listener, useCase, null, 4) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                }
                status.onEach { useCase.submitOrderStatus(vehicle, it as UiEvent<VehicleStatus>) }
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshVehicleStatus(
        emit: FlowCollector<Any?>,
        vehicle: Vin,
    ) {
        val cache = owner as VehicleStatusStore
        val vin = vehicle.value
        val store = cache
        // The stored row as a status result (MappingFlow kind 4: MappingCollector mode 7); no row, nothing
        val cached = app.parking.pay.MappingFlow(store.observeStatus(vin).mapNotNull { it.ok }, 4)
        val listener = argument as VehicleStatusFlowFactory
        // Same stale-refresh pattern as the timers, but validity comes from the cache's own
        // progress reporter.
        val flow = (
            refreshWhenStale(
                cached,
                store.mutex,
                { (cache.progressReporter as ValidityTracker).isValid() },
                FetchVehicleCoroutine(cache, vin),
                StatusClearEffect(listener, null) as suspend () -> Any?,
            )
        ).distinctUntilChanged()
        emit.emitAll(flow)
    }

    private suspend fun completeChallenge(
        emit: FlowCollector<Any?>,
        pair: Pair<*, *>,
    ) {
        // Both halves of the pair may be null; a null vehicle gives a null VIN instead of a cast
        // failure.
        val userId = pair.first as String?
        val vin = (pair.second as Vin?)?.value
        // The user id is checked before the VIN, so when both are missing only "Missing user ID"
        // is reported; no request is sent in either case.
        val flow = if (userId == null) {
            flowOf(ErrorResult(IllegalStateException("Missing user ID")))
        } else if (vin == null) {
            flowOf(ErrorResult(IllegalStateException("Missing vehicle VIN")))
        } else {
            val useCase = owner as RewardRepositoryImpl
            val repository = useCase.repository
            val challengeId = argument as String
            (repository.endpoint.call(EnrollChallengeCall(repository, userId, challengeId, vin)::invoke) as Flow<Result<Any?>>)
                .withCompletion(ChallengesRequester(useCase)::request)
                // The challenges and the member's profile loaded again (the use case's two loads), as a challenge
                // reward's claim does
                .withCompletion { collectAll(useCase.labelSource()); collectAll(useCase.pickupSource()) }
        }
        emit.emitAll(flow)
    }

    private suspend fun observeBelroZo(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val vehicle = state.value as DeliveredVehicle
                if (hasCapability(vehicle, CapabilityId.BelroZo)) {
                    // The shifted-timers capability is read once here and handed to the converter,
                    // so a capability change takes effect only on the next vehicle emission.
                    val timersShifted = hasCapability(vehicle, CapabilityId.BelroZoTimersShifted)
                    val useCase = owner as LoadFlowProvider
                    val repository = useCase.stateRepository
                    val response = repository.api.callMapped(
                        GetBelroZoAction(repository, vehicle.vin.value)::execute,
                        { toBelroZoStatus(it as BelroZoDto) },
                        null,
                    )
                    // The payload is converted before saving, so the store only ever receives
                    // converted status.
                    val status: Flow<Any?> = response.map {
                        (it as Result<Any?>).mapResult(ConditionalMapper(timersShifted, useCase.settings, 0))
                    }
                    val store = argument as SilentLoadingParams
                    val saved = status.onStart { FlagUpdateContinuation(store, useCase, vehicle)(this) }
                    val loaded = saved.onEach { SaveStateContinuation(useCase, vehicle)(it as UiEvent<*>) }
                    loaded.onCompletion(StateMachineLambda(store, useCase, null, 8) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                } else {
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with auxiliary status")))
                }
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshBelroZoTimers(
        emit: FlowCollector<Any?>,
        vehicle: Vin,
    ) {
        val store = owner as BelroZoRepository
        val vin = vehicle.value
        // The stored status as a status result, as the load's results are (its readers take UiEvents); none stored, nothing
        val cached = store.observeBelroZoStatus(vin).mapNotNull { it?.let(::SuccessResult) }
        val listener = argument as LoadingFlowProvider
        val flow = (
            refreshWhenStale(
                cached,
                store.lock,
                ServiceAccessor(store, 1),
                FetchContinuation(store, vin),
                SilentLoadEnabledLambda(listener, null) as suspend () -> Any?,
            )
        ).distinctUntilChanged()
        emit.emitAll(flow)
    }

    private suspend fun loadDepartureTimers(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as DeliveredVehicle
                if (hasCapability(vehicle, CapabilityId.DepartureTimers)) {
                    val useCase = owner as DepartureFlowUseCase
                    val repository = useCase.config
                    val response: Flow<Any?> = repository.model.callMapped(
                        {
                            repository.converter.loadNext<VehicleAutomatizationApi>()
                                .getDepartureTimers(vehicle.vin.value, OffsetDateTime.now(), ZoneId.systemDefault().id)
                        },
                        ModuleLambda(23),
                        null,
                    )
                    val store = argument as DepartureParams
                    val saved = response.onStart { FlagUpdateContinuation2(store, useCase, vehicle)(this) }
                    val loaded = saved.onEach { SaveFlagContinuation(useCase, vehicle)(it as UiEvent<*>) }
                    loaded.onCompletion(StateMachineLambda(store, useCase, null, 10) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                } else {
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with departure timers")))
                }
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshDepartureTimers(
        emit: FlowCollector<Any?>,
        vehicle: Vin,
    ) {
        val useCase = owner as DepartureInitializer
        val vin = vehicle.value
        // The cached values are observed through the use case's cache, while the lock, validity
        // check and refresh use the cache passed as argument; both must point to the same store
        // for refreshes to show up.
        val cached = (useCase.host as DeparturePlanRepository).observePlan(vin)
        val cache = argument as DeparturePlanRepository
        // Unlike the other refresh steps, the result is emitted as is without distinctUntilChanged.
        val flow = refreshWhenStale(
            cached,
            cache.mutex,
            ServiceAccessor(cache, 2),
            LoadStringContinuation(cache, vin),
            DepartureSaveFlowLambda(useCase, null) as suspend () -> Any?,
        )
        emit.emitAll(flow)
    }

    private suspend fun setDepartureTimer(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as DeliveredVehicle
                val repository = (owner as DepartureLoadUseCase).config
                val departureTimer = argument as DepartureTimer
                repository.model.call(
                    { updateDepartureTimers(repository, vehicle.vin.value, departureTimer) },
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun setMinChargeLevel(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vin = (state.value as Vin).value
                val repository = (owner as DepartureStreamUseCase).config
                val minChargeLevel = argument as Percentage
                repository.model.call(
                    UpdateDepartureTimers(repository, vin, minChargeLevel)::invoke,
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun sendVehicleCommand(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vin = (state.value as Vin).value
                val useCase = owner as VehicleRequestService
                val repository = useCase.api
                val id = argument as String
                val response = ApiRequester().call(
                    SetServicePartner(repository, vin, id)::invoke,
                )
                response.onEach { ServicePartnerDetailUpdater(useCase, vin, id).emit(it as UiEvent<*>) }
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshVehicleData(
        emit: FlowCollector<Any?>,
        vehicle: Vin,
    ) {
        val repository = owner as RangeIceRepository
        val vin = vehicle.value
        val cached = repository.observeRangeIceStatus(vin)
        val listener = argument as CombinedFlowProvider
        val flow = (
            refreshWhenStale(
                cached,
                repository.mutex,
                ServiceAccessor(repository, 5),
                { repository.hasRangeIceStatus(vin) },
                ChargerLoadSuspension(listener, null) as suspend () -> Any?,
            )
        ).distinctUntilChanged()
        emit.emitAll(flow)
    }

    private suspend fun fetchServiceModules(
        emit: FlowCollector<Any?>,
        vehicle: Vin,
    ) {
        val vin = vehicle.value
        val useCase = owner as PipelineAction
        val repository = useCase.target
        // The module list is fixed to these four modules for every vehicle.
        val modules = arrayListOf(
            ConnectivityGeneration.Mod1,
            ConnectivityGeneration.Mod2,
            ConnectivityGeneration.Mod3,
            ConnectivityGeneration.Mod4,
        )
        val flow = repository.observeVehicle(vin, modules)
        emit.emitAll(flow)
    }

    private suspend fun setUserCapability(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as DeliveredVehicle
                val repository = (owner as ScopedEmitAction).target
                val setting = argument as UserCapabilitySetting
                repository.clientFactory.call(
                    { repository.changeUserCapability(vehicle.vin.value, setting) },
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun applyAirConditioning(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val vehicle = state.value as DeliveredVehicle
                if (hasCapability(vehicle, CapabilityId.AirConditioning)) {
                    val useCase = owner as ClimateStatusProvider
                    val repository = useCase.repository
                    val status: Flow<Any?> = repository.api.callMapped(
                        { repository.fetchAirConditioningStatus(vehicle.vin.value) },
                        { AirConditioningStatusMapper.toModel(it as AirConditioningDto) },
                        null,
                    )
                    val store = argument as ParamsData
                    val saved = status.onStart { PowerStateUpdater(store, useCase, vehicle)(this) }
                    val loaded = saved.onEach { TemperatureUpdater(useCase, vehicle)(it as UiEvent<*>) }
                    loaded.onCompletion(StateMachineLambda(store, useCase, null, 13) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                } else {
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with air conditioning")))
                }
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun setAirConditioningTimers(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as DeliveredVehicle
                val repository = (owner as VehicleListProvider).client
                val airConditioningTimers = argument as List<Timer2>
                repository.api.call(
                    SetAirConditioningTimersCall(repository, vehicle.vin.value, airConditioningTimers)::invoke,
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun setSeatHeating(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as DeliveredVehicle
                val repository = (owner as ServiceStatusProvider).client
                val seatHeating = argument as SeatHeating
                repository.api.call(
                    SetAirConditioningSeatsHeatingCall(repository, vehicle.vin.value, seatHeating)::invoke,
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun startClimatisation(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val useCase = owner as ServiceEventProvider
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as DeliveredVehicle
                // The Start command is recorded in the shared climate state only when
                // fire-and-forget execution is available; the event report and the start call
                // happen either way.
                if (useCase.analytics.isEnabled(FeatureFlag.FireAndForget)) {
                    useCase.activeVehicle.holder.stateHandle = StopState.Start
                }
                useCase.eventSource.recordStart(ClimatisationQuickStartType.QUICK_START)
                val params = argument as ClimateParams
                // Climatisation is always started on battery power with no second argument; the
                // target temperature and settings come only from the params given at construction.
                // A refused start leaves no command pending (as a settled status clears it: PreferenceFilterCollector).
                useCase.client.startAirConditioning(
                    vehicle.vin.value,
                    null,
                    HeaterSource.Battery,
                    params.temperature,
                    params.externalPowerEnabled,
                ).onEach { if (it is ErrorResult) useCase.activeVehicle.holder.stateHandle = null }
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }
}
