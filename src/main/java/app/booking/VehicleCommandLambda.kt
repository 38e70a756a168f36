package app.booking

import Eu.B_2
import Eu.F_2
import Eu.I_2
import Eu.K_2
import Eu.S_2
import app.actions3.AirConditioningStatusLoaded
import app.actions3.AirConditioningStatusStore
import app.actions3.ClimateParams
import app.actions3.ObserveAirConditioningUseCase
import app.actions3.SaveAirConditioningStatus
import app.actions3.SetAirConditioningTimersUseCase
import app.actions3.SetSeatHeatingUseCase
import app.actions3.SetTargetTemperatureUseCase
import app.actions3.StartClimatisationUseCase
import app.airconditioning.AirConditioningStatusMapper
import app.airconditioning.AirConditioningStatusRequest
import app.airconditioning.SetAirConditioningTimersRequest
import app.airconditioning.SetSeatHeatingRequest
import app.airconditioning.SetTargetTemperatureRequest
import app.airconditioning.start.AirConditioningStarter
import app.belrozo.BelroZoStatusConverter
import app.belrozo.BelroZoStatusLoaded
import app.belrozo.BelroZoStatusStore
import app.belrozo.BelroZoTimersFailure
import app.belrozo.BelroZoTimersListener
import app.belrozo.ObserveBelroZoUseCase
import app.belrozo.RefreshBelroZoTimers
import app.belrozo.SaveBelroZoStatus
import app.belrozo.data.BelroZoStatusMapper
import app.belrozo.data.BelroZoStatusRequest
import app.belrozo.data.BelroZoTimersStore
import app.backup.ApplyBackupUseCase
import app.backup.data.ApplyBackupRequest
import app.booking.data.BookServiceRequest
import app.booking.model.ServiceBooking
import app.challenge.ChallengeCompletedAction
import app.challenge.CompleteChallengeUseCase
import app.challenge.data.CompleteChallengeRequest
import app.climate6.AirConditioningStatus
import app.climate6.ClimatisationCommand
import app.climate6.ClimatisationEvent
import app.climate6.PowerSource
import app.climate6.SeatHeating
import app.commands.VehicleCommandSentAction
import app.commands.VehicleCommandUseCase
import app.commands.data.SendVehicleCommandRequest
import app.departuretimers.DepartureTimersCache
import app.departuretimers.DepartureTimersFailure
import app.departuretimers.DepartureTimersLoaded
import app.departuretimers.DepartureTimersStatusStore
import app.departuretimers.LoadDepartureTimersUseCase
import app.departuretimers.ObserveDepartureTimersUseCase
import app.departuretimers.RefreshDepartureTimers
import app.departuretimers.SaveDepartureTimers
import app.departuretimers.SetDepartureTimerUseCase
import app.departuretimers.SetMinChargeLevelUseCase
import app.departuretimers.data.DepartureTimersRequest
import app.departuretimers.data.DepartureTimersStore
import app.departuretimers.data.SetDepartureTimerRequest
import app.departuretimers.data.SetMinChargeLevelRequest
import departure.DepartureTimer
import app.execution.ExecutionMode
import app.flow3.ErrorResult
import app.flow3.LoadableResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flows.mapSuccess
import app.flows.observeValues
import app.flows.onEachSuccess
import app.flows.refreshWhenStale
import app.flows.transform.TransformedFlow
import app.mapping.LocationMapper
import app.measure.Percentage
import app.measure.Temperature
import app.modules.ObserveModulesUseCase
import app.modules.SetUserCapabilityUseCase
import app.modules.data.SetUserCapabilityRequest
import app.settings8.UserCapabilitySetting
import app.network.convert.ResponseConverter
import app.network.flow.PayloadFlow
import app.network.response.ResponseFlow
import app.places.NavigateToDestinationUseCase
import app.places.PlaceRouteUseCase
import app.places.PlacesLoadedAction
import app.places.RouteResultMapper
import app.places.SearchPlacesUseCase
import app.places.WorkshopModeUseCase
import app.places.data.NavigationSession
import app.places.data.PlaceRouteRequest
import app.places.data.SearchPlacesRequest
import app.places.destination.Destination
import app.places.destination.DestinationType
import app.places.destination.DirectDestination
import app.places.destination.PlaceIdDestination
import app.places.destination.ServiceDestination
import app.places.destination.TypedDestination
import app.places.mapping.PlaceResponseMapper
import app.places.model.PlaceLocation
import app.settings.ObserveVehicleSettingsUseCase
import app.settings.WrappedFlow
import app.settings.model.VehicleSettingsListener
import app.timer.TimerListener
import app.timer.TimerTick
import app.timer.TimerTickAction
import app.timer.flow.DelayedAction
import app.usecase.FlowUseCase
import app.usecase.resolve
import app.vehicle.capability.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.ServiceModule
import app.vehicle.delivery.Vehicle
import app.vehicle.mode.VehicleOperationMode
import app.vehicle.status.ObserveVehicleStatusUseCase
import app.vehicle.status.RefreshVehicleStatus
import app.vehicle.status.SaveVehicleStatus
import app.vehicle.status.VehicleStatusCache
import app.vehicle.status.VehicleStatusFailure
import app.vehicle.status.VehicleStatusListener
import app.vehicle.status.VehicleStatusLoaded
import app.vehicle.status.VehicleStatusRefreshListener
import app.status.data.VehicleStatusMapper
import app.vehicle3.VehicleStatusRequest
import app.lock.VehicleStatusStore
import app.vehicle7.VehicleRepository
import app.vehicle7.refresh.RefreshVehicleData
import app.vehicle7.refresh.VehicleDataFailure
import app.vehicle7.refresh.VehicleDataListener
import app.ventilation.SolbeVoStatusLoaded
import app.ventilation.SolbeVoStatusStore
import app.ventilation.SolbeVoTimersFailure
import app.ventilation.SolbeVoTimersListener
import app.ventilation.DataValidityCheck
import app.ventilation.ObserveSolbeVoUseCase
import app.ventilation.RefreshSolbeVoTimers
import app.ventilation.SaveSolbeVoStatus
import app.ventilation.SetSolbeVoTimersUseCase
import app.ventilation.StatusCompletionAction
import app.ventilation.data.SolbeVoStatusMapper
import app.ventilation.data.SolbeVoStatusRequest
import app.ventilation.data.SolbeVoTimersStore
import app.ventilation.data.SetSolbeVoTimersRequest
import app.workshop.WorkshopModeUpdatedAction
import app.workshop.data.UpdateWorkshopModeRequest
import app.workshop.mapping.WorkshopResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * Flow step shared by several use cases: [kind] selects the step, [owner] and
 * [argument] are the values the step works on.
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
    constructor(owner: FlowUseCase, kind: Int) : this(owner, null, kind)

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
        // kind picks exactly one step per instance; every value other than 0 to 28, including
        // negative ones, falls through to startClimatisation, so a mistyped kind fails there with
        // a ClassCastException instead of being rejected.
        when (kind) {
            0 -> bookService(emit, rawValue as Result<*>)
            1 -> observeSolbeVo(emit, rawValue as LoadableResult)
            2 -> refreshSolbeVoTimers(emit, rawValue as DeliveredVehicle)
            3 -> setSolbeVoTimers(emit, rawValue as Result<*>)
            4 -> applyBackup(emit, rawValue as DeliveredVehicle)
            5 -> searchPlaces(emit, rawValue as LoadableResult)
            6 -> routeToPlace(emit, rawValue as LoadableResult)
            7 -> navigateToDestination(emit, rawValue as LoadableResult)
            8 -> updateWorkshopMode(emit, rawValue as Pair<*, *>)
            9 -> scheduleTimer(emit, rawValue as TimerTick)
            10 -> observeVehicleSettings(emit, rawValue as Result<*>)
            11 -> observeVehicleStatus(emit, rawValue as LoadableResult)
            12 -> refreshVehicleStatus(emit, rawValue as DeliveredVehicle)
            13 -> completeChallenge(emit, rawValue as Pair<*, *>)
            14 -> observeBelroZo(emit, rawValue as LoadableResult)
            15 -> refreshBelroZoTimers(emit, rawValue as DeliveredVehicle)
            16 -> loadDepartureTimers(emit, rawValue as Result<*>)
            17 -> refreshDepartureTimers(emit, rawValue as DeliveredVehicle)
            18 -> setDepartureTimer(emit, rawValue as Result<*>)
            19 -> setMinChargeLevel(emit, rawValue as Result<*>)
            20 -> sendVehicleCommand(emit, rawValue as Result<*>)
            21 -> handleAirConditionerState(emit, rawValue as Result<*>)
            22 -> refreshVehicleData(emit, rawValue as DeliveredVehicle)
            23 -> fetchServiceModules(emit, rawValue as DeliveredVehicle)
            24 -> setUserCapability(emit, rawValue as Result<*>)
            25 -> applyAirConditioning(emit, rawValue as LoadableResult)
            26 -> setAirConditioningTimers(emit, rawValue as Result<*>)
            27 -> setSeatHeating(emit, rawValue as Result<*>)
            28 -> setTargetTemperature(emit, rawValue as Result<*>)
            else -> startClimatisation(emit, rawValue as Result<*>)
        }
    }

    private suspend fun bookService(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        // An ErrorResult for the vehicle is re-emitted as is and no booking request is made.
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vin = (state.value as DeliveredVehicle).vin
                val useCase = owner as BookServiceUseCase
                val repository = useCase.repository
                val booking = argument as ServiceBooking
                val response = repository.api.execute(
                    BookServiceRequest(repository, vin, booking, null),
                )
                // Chains the booking response through BookingCompletedAction, which receives the
                // same booking that was sent.
                K_2(response, BookingCompletedAction(useCase, booking, null), 4)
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
                val vehicle = state.value as Vehicle
                // The capability is checked before any request, so an incompatible vehicle yields
                // one ErrorResult and the store is never written.
                if (hasCapability(vehicle, CapabilityId.SolbeVo)) {
                    val useCase = owner as ObserveSolbeVoUseCase
                    val repository = useCase.repository
                    val response = repository.api.executeMapped(
                        SolbeVoStatusRequest(repository, vehicle.vin, null),
                        SolbeVoStatusMapper,
                        null,
                    )
                    val store = argument as SolbeVoStatusStore
                    // Order matters: the response is saved to the store first, then reported as
                    // loaded, then the completion step runs on the store.
                    val saved = K_2(response, SaveSolbeVoStatus(store, useCase, vehicle, null))
                    val loaded = K_2(saved, SolbeVoStatusLoaded(useCase, vehicle, null), 4)
                    I_2(loaded, StatusCompletionAction(store, useCase, null, 0))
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
        vehicle: DeliveredVehicle,
    ) {
        val store = owner as SolbeVoTimersStore
        val vin = vehicle.vin
        val cached = store.observe(vin)
        val listener = argument as SolbeVoTimersListener
        // Re-emits the cached timers for this VIN and refreshes them under the store's refresh
        // lock only when the validity check fails; refresh errors go to the listener.
        val flow = F_2.o(
            refreshWhenStale(
                cached,
                store.refreshLock,
                DataValidityCheck(store, 0),
                RefreshSolbeVoTimers(store, vin, null),
                SolbeVoTimersFailure(listener, null),
            ),
        )
        emit.emitAll(flow)
    }

    private suspend fun setSolbeVoTimers(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as Vehicle
                val repository = (owner as SetSolbeVoTimersUseCase).repository
                val timers = argument as List<*>
                repository.api.execute(
                    SetSolbeVoTimersRequest(repository, vehicle.vin, timers, null),
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun applyBackup(
        emit: FlowCollector<Any?>,
        vehicle: DeliveredVehicle,
    ) {
        val vin = vehicle.vin
        val repository = (owner as ApplyBackupUseCase).repository
        // The backup id is sent together with the VIN of the vehicle that arrives on the flow, not
        // one held by the use case.
        val backupId = argument as String
        val flow = repository.api.execute(
            ApplyBackupRequest(repository, backupId, vin, null),
        )
        emit.emitAll(flow)
    }

    private suspend fun searchPlaces(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val location = state.value as PlaceLocation
                val selectedVehicle = owner as Result<*>
                // A selected vehicle that is an ErrorResult or Loading gives a null VIN, and the
                // search is still sent without one rather than failing.
                val vin = ((selectedVehicle as? SuccessResult<*>)?.value as DeliveredVehicle?)?.vin
                val useCase = argument as SearchPlacesUseCase
                val repository = useCase.repository
                val places = repository.api.executeMapped(
                    SearchPlacesRequest(repository, vin, location, null),
                    PlaceResponseMapper(10),
                    null,
                )
                K_2(places, PlacesLoadedAction(useCase, null), 4)
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun routeToPlace(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val currentLocation = state.value as PlaceLocation
                val repository = (owner as PlaceRouteUseCase).repository
                val placeLocation = argument as PlaceLocation
                repository.api.executeMapped(
                    PlaceRouteRequest(repository, placeLocation, currentLocation, null),
                    LocationMapper(placeLocation, 4),
                    null,
                )
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun navigateToDestination(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val location = state.value as PlaceLocation
                val destination = owner as Destination
                val useCase = argument as NavigateToDestinationUseCase
                // Each destination kind picks its own route source; only direct destinations
                // bypass the route repository.
                when (destination) {
                    is DirectDestination -> mapSuccess(
                        useCase.directRoutes.routeTo(destination.target),
                        RouteResultMapper,
                    )

                    is PlaceIdDestination -> {
                        val routes = useCase.routeRepository
                        val placeId = destination.placeId
                        val session = useCase.session as NavigationSession
                        // The session id is created on first use and reused afterwards.
                        val sessionId = session.sessionId
                            ?: UUID.randomUUID().also { session.sessionId = it }
                        routes.route(placeId, location, sessionId, destination, DestinationType.Location)
                    }

                    is TypedDestination -> {
                        val routes = useCase.routeRepository
                        val place = destination.place
                        // Typed destinations route by the place's own id and type rather than a
                        // fixed DestinationType.
                        routes.route(place.id, location, null, destination, place.type)
                    }

                    is ServiceDestination -> useCase.routeRepository.route(
                        destination.serviceId,
                        location,
                        null,
                        destination,
                        DestinationType.Service,
                    )
                }
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun updateWorkshopMode(
        emit: FlowCollector<Any?>,
        pair: Pair<*, *>,
    ) {
        val useCase = owner as WorkshopModeUseCase
        val vin = (pair.first as DeliveredVehicle).vin
        val modeResult = pair.second as LoadableResult
        val settings = S_2(TransformedFlow(resolve(useCase.settings) as Flow<*>, 13)).first()
        // Settings are only sent while the vehicle is in workshop mode or its mode is unknown.
        val flow = if (
            modeResult is SuccessResult &&
            listOf(VehicleOperationMode.WorkshopMode, null).contains(modeResult.value as VehicleOperationMode?)
        ) {
            val workshopService = useCase.workshopService
            val repository = workshopService.repository
            val response = repository.api.executeMapped(
                UpdateWorkshopModeRequest(repository, vin, settings, null),
                WorkshopResponseMapper(15),
                null,
            )
            val updated = K_2(response, WorkshopModeUpdatedAction(workshopService, null), 4)
            TransformedFlow(updated, 26)
        } else {
            flowOf(null)
        }
        emit.emitAll(flow)
    }

    private suspend fun scheduleTimer(
        emit: FlowCollector<Any?>,
        tick: TimerTick,
    ) {
        val interval = tick.interval
        // The holder is kept in the action so each tick can reach it when the delay for this
        // tick's interval expires.
        val holder = owner as kotlin.jvm.internal.F_2
        val listener = argument as TimerListener
        val action = TimerTickAction(holder, listener, null)
        emit.emitAll(flow<Any?>(DelayedAction(null, action, interval, null)))
    }

    private suspend fun observeVehicleSettings(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vin = (state.value as DeliveredVehicle).vin
                val useCase = owner as ObserveVehicleSettingsUseCase
                val settings = observeValues(resolve(useCase.settings) as Flow<*>)
                val listener = argument as VehicleSettingsListener
                F_2.C(settings, B_2(null, useCase, vin, listener, 2))
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun observeVehicleStatus(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val useCase = owner as ObserveVehicleStatusUseCase
        val flow = when (state) {
            is SuccessResult -> {
                val vehicle = state.value as Vehicle
                // Without the State capability the error is still passed through the
                // VehicleStatusLoaded step below, unlike the other observe steps, which emit their
                // incompatibility error directly.
                val status = if (!hasCapability(vehicle, CapabilityId.State)) {
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with vehicle status")))
                } else {
                    // Suspends until readiness completes, so the status request is never sent
                    // before it; a readiness that never completes keeps this flow from emitting
                    // anything.
                    useCase.readiness.await()
                    val repository = useCase.repository
                    val response = repository.api.executeMapped(
                        VehicleStatusRequest(repository, vehicle.vin, null),
                        VehicleStatusMapper,
                        null,
                    )
                    val listener = argument as VehicleStatusListener
                    val saved = K_2(WrappedFlow(response, 13), SaveVehicleStatus(listener, useCase, vehicle, null))
                    I_2(saved, StatusCompletionAction(listener, useCase, null, 4))
                }
                K_2(status, VehicleStatusLoaded(useCase, vehicle, null), 4)
            }

            is ErrorResult -> flowOf(state)

            Loading -> flowOf(Loading)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshVehicleStatus(
        emit: FlowCollector<Any?>,
        vehicle: DeliveredVehicle,
    ) {
        val cache = owner as VehicleStatusCache
        val vin = vehicle.vin
        val store = cache as VehicleStatusStore
        val cached = store.observe(vin)
        val listener = argument as VehicleStatusRefreshListener
        // Same stale-refresh pattern as the timers, but validity comes from the cache's own
        // isDataValid.
        val flow = F_2.o(
            refreshWhenStale(
                cached,
                store.refreshLock,
                cache::isDataValid,
                RefreshVehicleStatus(cache, vin, null),
                VehicleStatusFailure(listener, null),
            ),
        )
        emit.emitAll(flow)
    }

    private suspend fun completeChallenge(
        emit: FlowCollector<Any?>,
        pair: Pair<*, *>,
    ) {
        // Both halves of the pair may be null; a null vehicle gives a null VIN instead of a cast
        // failure.
        val userId = pair.first as String?
        val vin = (pair.second as DeliveredVehicle?)?.vin
        // The user id is checked before the VIN, so when both are missing only "Missing user ID"
        // is reported; no request is sent in either case.
        val flow = if (userId == null) {
            flowOf(ErrorResult(IllegalStateException("Missing user ID")))
        } else if (vin == null) {
            flowOf(ErrorResult(IllegalStateException("Missing vehicle VIN")))
        } else {
            val useCase = owner as CompleteChallengeUseCase
            val repository = useCase.repository
            val challengeId = argument as String
            onEachSuccess(
                repository.api.execute(CompleteChallengeRequest(repository, userId, challengeId, vin, null)),
                ChallengeCompletedAction(useCase, null),
            )
        }
        emit.emitAll(flow)
    }

    private suspend fun observeBelroZo(
        emit: FlowCollector<Any?>,
        state: LoadableResult,
    ) {
        val flow = when (state) {
            is SuccessResult -> {
                val vehicle = state.value as Vehicle
                if (hasCapability(vehicle, CapabilityId.BelroZo)) {
                    // The shifted-timers capability is read once here and handed to the converter,
                    // so a capability change takes effect only on the next vehicle emission.
                    val timersShifted = hasCapability(vehicle, CapabilityId.BelroZoTimersShifted)
                    val useCase = owner as ObserveBelroZoUseCase
                    val repository = useCase.repository
                    val response = repository.api.executeMapped(
                        BelroZoStatusRequest(repository, vehicle.vin, null),
                        BelroZoStatusMapper,
                        null,
                    )
                    // The payload is converted before saving, so the store only ever receives
                    // converted status.
                    val status = mapSuccess(
                        PayloadFlow(response, 3),
                        BelroZoStatusConverter(timersShifted, useCase, 0),
                    )
                    val store = argument as BelroZoStatusStore
                    val saved = K_2(status, SaveBelroZoStatus(store, useCase, vehicle, null))
                    val loaded = K_2(saved, BelroZoStatusLoaded(useCase, vehicle, null), 4)
                    I_2(loaded, StatusCompletionAction(store, useCase, null, 8))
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
        vehicle: DeliveredVehicle,
    ) {
        val store = owner as BelroZoTimersStore
        val vin = vehicle.vin
        val cached = store.observe(vin)
        val listener = argument as BelroZoTimersListener
        val flow = F_2.o(
            refreshWhenStale(
                cached,
                store.refreshLock,
                DataValidityCheck(store, 1),
                RefreshBelroZoTimers(store, vin, null),
                BelroZoTimersFailure(listener, null),
            ),
        )
        emit.emitAll(flow)
    }

    private suspend fun loadDepartureTimers(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as Vehicle
                if (hasCapability(vehicle, CapabilityId.DepartureTimers)) {
                    val useCase = owner as LoadDepartureTimersUseCase
                    val repository = useCase.repository
                    val response = repository.api.executeMapped(
                        DepartureTimersRequest(repository, vehicle.vin, null),
                        ResponseConverter(23),
                        null,
                    )
                    val store = argument as DepartureTimersStatusStore
                    val saved = K_2(response, SaveDepartureTimers(store, useCase, vehicle, null))
                    val loaded = K_2(saved, DepartureTimersLoaded(useCase, vehicle, null), 4)
                    I_2(loaded, StatusCompletionAction(store, useCase, null, 10))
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
        vehicle: DeliveredVehicle,
    ) {
        val useCase = owner as ObserveDepartureTimersUseCase
        val vin = vehicle.vin
        // The cached values are observed through the use case's cache, while the lock, validity
        // check and refresh use the cache passed as argument; both must point to the same store
        // for refreshes to show up.
        val cached = (useCase.cache as DepartureTimersStore).observe(vin)
        val cache = argument as DepartureTimersCache
        // Unlike the other refresh steps, the result is emitted as is without the F_2.o wrapper.
        val flow = refreshWhenStale(
            cached,
            (cache as DepartureTimersStore).refreshLock,
            DataValidityCheck(cache, 2),
            RefreshDepartureTimers(cache, vin, null),
            DepartureTimersFailure(useCase, null),
        )
        emit.emitAll(flow)
    }

    private suspend fun setDepartureTimer(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as Vehicle
                val repository = (owner as SetDepartureTimerUseCase).repository
                val departureTimer = argument as DepartureTimer
                repository.api.execute(
                    SetDepartureTimerRequest(repository, vehicle.vin, departureTimer, null),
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
                val vin = (state.value as DeliveredVehicle).vin
                val repository = (owner as SetMinChargeLevelUseCase).repository
                val minChargeLevel = argument as Percentage
                repository.api.execute(
                    SetMinChargeLevelRequest(repository, vin, minChargeLevel, null),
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
                val vin = (state.value as DeliveredVehicle).vin
                val useCase = owner as VehicleCommandUseCase
                val repository = useCase.repository
                val id = argument as String
                val response = repository.api.execute(
                    SendVehicleCommandRequest(repository, vin, id, null),
                )
                K_2(response, VehicleCommandSentAction(useCase, vin, id, null), 4)
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun handleAirConditionerState(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val targetTemperature = (state.value as AirConditioningStatus).targetTemperature

                when {
                    // A status with no target temperature short-circuits to the starter's idle
                    // flow before the map lookup, so a missing temperature never starts
                    // climatisation even when "aircondition" is "start".
                    targetTemperature == null -> AirConditioningStarter.idleFlow

                    (owner as Map<*, *>)["aircondition"] as String? == "start" -> {
                        val starter = argument as AirConditioningStarter

                        starter.runner.run(
                            ClimateParams(targetTemperature, null),
                        )
                    }

                    else -> flowOf(SuccessResult(Unit))
                }
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun refreshVehicleData(
        emit: FlowCollector<Any?>,
        vehicle: DeliveredVehicle,
    ) {
        val repository = owner as VehicleRepository
        val vin = vehicle.vin
        val cached = repository.observeVehicle(vin)
        val listener = argument as VehicleDataListener
        val flow = F_2.o(
            refreshWhenStale(
                cached,
                repository.refreshLock,
                DataValidityCheck(repository, 5),
                RefreshVehicleData(repository, vin, null),
                VehicleDataFailure(listener, null),
            ),
        )
        emit.emitAll(flow)
    }

    private suspend fun fetchServiceModules(
        emit: FlowCollector<Any?>,
        vehicle: DeliveredVehicle,
    ) {
        val vin = vehicle.vin
        val useCase = owner as ObserveModulesUseCase
        val repository = useCase.repository
        // The module list is fixed to these four modules for every vehicle.
        val modules = arrayListOf(
            ServiceModule.Mod1,
            ServiceModule.Mod2,
            ServiceModule.Mod3,
            ServiceModule.Mod4,
        )
        val flow = repository.observeModules(vin, modules)
        emit.emitAll(flow)
    }

    private suspend fun setUserCapability(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as Vehicle
                val repository = (owner as SetUserCapabilityUseCase).repository
                val setting = argument as UserCapabilitySetting
                repository.api.execute(
                    SetUserCapabilityRequest(repository, vehicle.vin, setting, null),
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
                val vehicle = state.value as Vehicle
                if (hasCapability(vehicle, CapabilityId.AirConditioning)) {
                    val useCase = owner as ObserveAirConditioningUseCase
                    val repository = useCase.repository
                    val response = repository.api.executeMapped(
                        AirConditioningStatusRequest(repository, vehicle.vin, null),
                        AirConditioningStatusMapper,
                        null,
                    )
                    // The mapped response is wrapped before saving, so the store and the loaded
                    // step only see the wrapped status.
                    val status = ResponseFlow(response, 19)
                    val store = argument as AirConditioningStatusStore
                    val saved = K_2(status, SaveAirConditioningStatus(store, useCase, vehicle, null))
                    val loaded = K_2(saved, AirConditioningStatusLoaded(useCase, vehicle, null), 4)
                    I_2(loaded, StatusCompletionAction(store, useCase, null, 13))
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
                val vehicle = state.value as Vehicle
                val repository = (owner as SetAirConditioningTimersUseCase).repository
                val airConditioningTimers = argument as List<*>
                repository.api.execute(
                    SetAirConditioningTimersRequest(repository, vehicle.vin, airConditioningTimers, null),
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
                val vehicle = state.value as Vehicle
                val repository = (owner as SetSeatHeatingUseCase).repository
                val seatHeating = argument as SeatHeating
                repository.api.execute(
                    SetSeatHeatingRequest(repository, vehicle.vin, seatHeating, null),
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }

    private suspend fun setTargetTemperature(
        emit: FlowCollector<Any?>,
        state: Result<*>,
    ) {
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as Vehicle
                val repository = (owner as SetTargetTemperatureUseCase).repository
                val targetTemperature = argument as Temperature
                repository.api.execute(
                    SetTargetTemperatureRequest(repository, vehicle.vin, targetTemperature, null),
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
        val useCase = owner as StartClimatisationUseCase
        val flow = when (state) {
            is SuccessResult<*> -> {
                val vehicle = state.value as Vehicle
                // The Start command is recorded in the shared climate state only when
                // fire-and-forget execution is available; the event report and the start call
                // happen either way.
                if (useCase.executionModes.isAvailable(ExecutionMode.FireAndForget)) {
                    useCase.climateState.current.command = ClimatisationCommand.Start
                }
                useCase.events.report(ClimatisationEvent.Default)
                val params = argument as ClimateParams
                // Climatisation is always started on battery power with no second argument; the
                // target temperature and settings come only from the params given at construction.
                useCase.climatisation.start(
                    vehicle.vin,
                    null,
                    PowerSource.Battery,
                    params.targetTemperature,
                    params.settings,
                )
            }

            is ErrorResult -> flowOf(state)
        }
        emit.emitAll(flow)
    }
}
