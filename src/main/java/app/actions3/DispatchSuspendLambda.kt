/*
 * A single suspend routine holding twenty branches, one chosen by caseId, that turns an upstream
 * value into emissions on a flow collector. The captured object is cast to whatever type the
 * chosen branch expects, such as a repository holder, workflow, provider or MQTT key, so caseId
 * and captured must be paired correctly or a ClassCastException follows. Most branches take a
 * DataResult: on success they read a VIN or commission id and forward the flow returned by a store
 * fetch or execute call, and on error they re-emit the ErrorResult unchanged. A few branches
 * instead read a pin category or a vehicle selection, hand a state and event to a session object,
 * or send an MQTT message. Branch 14 uses the secondary constructor, which fills manager and
 * payload.
 */
package app.actions3

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.onEach
import Eu.f_2
import Eu.v0_2
import app.airconditioning.StopAirConditioningCall
import app.airconditioning.StopWindowHeatingCall
import app.ui10.hasCapability
import app.charging8.FetchCertificatesContinuation
import app.charging8.FetchWelviViaContinuation
import app.charging8.FetchChargingProfilesContinuation
import app.charging8.ServiceBinding
import app.charging8.VehicleChargeCommand
import app.charging8.VehicleStopCommand
import app.charging9.ChargingStartEvent
import app.charging9.ChargingStopEvent
import app.chargingmappers.ResponseMapper
import app.climate6.ClimatisationQuickStopType
import app.climate6.ClimatisationStopEvent
import app.commission.query.ClientConfig
import app.commission.query.FetchOrderedVehicle
import app.commission.query.ObserveCheckPoints
import app.delivery.FlowProvider
import app.deliveryapi.FetchDeliveryCall
import app.flow3.UiEvent
import app.flow10.BackgroundWorkflow
import app.flow10.WelviViaProvider
import app.flow10.WelviViaUpdate
import app.flow10.ChargingProfilesProvider
import app.flow10.ChargingProfilesUpdate
import app.flow10.SyncWorkflow
import app.flow3.DataResult
import app.flow3.ErrorResult
import app.flow3.LoadableResult
import app.flow3.Loading
import app.flow3.SuccessMappingFlow
import app.flow3.SuccessResult
import app.flows.CombinedFlowFactory
import app.garage2.GetGuestUsersContinuation
import app.garage2.GetGuestUsersCountContinuation
import app.garage2.GetPrimaryUserContinuation
import app.data.pipeline.UserRepository
import flow.IndexedFlow
import flow.PinsRefresher
import flow.ServiceBannerHandler
import app.logging.logDebug
import app.messaging.LogMessageSupplier
import app.matchers.KeyMatcher
import app.featureflags.model.FeatureFlag
import app.mqtt.MqttConnectionManager
import app.mqtt.MqttLogMessage
import app.mqtt.OutgoingMessage
import app.notification2.ObserverFlowFactory
import app.notificationmappers.NotificationResponseMapper
import app.notificationsettings.FetchNotificationSettingsCall
import app.ordermappers.OrderedVehicleMapper
import app.pins.PinCategory
import app.places3.ChargeSessionManager
import app.places3.ChargeSessionStore
import app.preferenceflows.PreferenceFlow
import app.providers.resolve
import app.responsemappers.SharedResponseMapper
import app.search.GuestUsersFlowProvider
import app.search.PrimaryUserFlowProvider
import app.search.UserFlowProvider
import app.servicebanner.ServiceBannerFlowProvider
import app.servicebannerstore.ServiceBannerPreferences
import app.di33.DispatchLambda as UserResponseMapper
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleCapability
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.VehicleSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Runs the [caseId] branch, using [captured] as the context object that the
 * branch was created with.
 */
public class DispatchSuspendLambda(
    public val caseId: Int,
    public val captured: Any?,
) {
    /**
     * Set only by the secondary constructor and read only by branch 14; for every other caseId it
     * stays null.
     */
    public var manager: Any? = null
    /**
     * The string that branch 14 sends when no pending subscription for the key was removed; null
     * unless the secondary constructor was used.
     */
    public var payload: Any? = null

    // Branch 14 keeps the connection manager and the payload to send beside the captured key.
    public constructor(manager: MqttConnectionManager, payload: String, key: String) : this(14, key) {
        // Both fields must be set here, because branch 14 casts them without a null check.
        this.manager = manager
        this.payload = payload
    }

    /**
     * For most branches the first argument is a FlowCollector, but branches 15 and 16 receive a
     * LoadableResult state there, and branch 14 ignores both arguments. Any caseId outside 0 to
     * 18, including negative values, runs the delivery branch.
     */
    @Suppress("UNCHECKED_CAST")
    public suspend operator fun invoke(collector: Any?, input: Any?) {
        when (caseId) {
            0 -> runStartupCase(collector as FlowCollector<Any?>, input)
            1 -> runResourceCase(collector as FlowCollector<Any?>, input)
            2 -> runVehicleStopCase(collector as FlowCollector<Any?>, input)
            3 -> runChargingCase(collector as FlowCollector<Any?>, input)
            4 -> runChargingProfilesCase(collector as FlowCollector<Any?>, input)
            5 -> runChargingStartCase(collector as FlowCollector<Any?>, input)
            6 -> runChargingStopCase(collector as FlowCollector<Any?>, input)
            7 -> runPinsCase(collector as FlowCollector<Any?>, input)
            8 -> runBannerCase(collector as FlowCollector<Any?>, input)
            9 -> runGuestUsersCase(collector as FlowCollector<Any?>, input)
            10 -> runGuestUsersCountCase(collector as FlowCollector<Any?>, input)
            11 -> runPrimaryUserCase(collector as FlowCollector<Any?>, input)
            12 -> runServiceBannerCase(collector as FlowCollector<Any?>, input)
            13 -> runNotificationSettingsCase(collector as FlowCollector<Any?>, input)
            14 -> runMqttSubscribeCase()
            // The collector is passed uncast because branches 15 and 16 treat it as a
            // LoadableResult, not a FlowCollector.
            15 -> runChargeSessionCase(collector, input)
            16 -> runChargeSessionStoreCase(collector, input)
            17 -> runOrderedVehicleCase(collector as FlowCollector<Any?>, input)
            18 -> runCombinedOrderCase(collector as FlowCollector<Any?>, input)
            else -> runDeliveryCase(collector as FlowCollector<Any?>, input)
        }
    }

    /**
     * On success the side effects run first and in this order: the optional quick stop setting,
     * then the stop event, then the air conditioning stop call, whose returned flow is forwarded.
     */
    private suspend fun runStartupCase(collector: FlowCollector<Any?>, input: Any?) {
        val stopper = captured as SessionStartup
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val delivered = result.data as DeliveredVehicle
                // The quick stop type is changed to Stop only when FireAndForget is enabled; when
                // it is disabled the setting is left as it is, but the event and the call still go
                // out.
                if (stopper.clock.isEnabled(FeatureFlag.FireAndForget)) {
                    stopper.quickStopSettings.state.quickStopType = ClimatisationQuickStopType.Stop
                }
                // The event is sent before the stop call's flow is even built, so listeners get it
                // regardless of what that flow later emits.
                stopper.events.send(ClimatisationStopEvent.Default)
                val vin = delivered.vin
                val repository = stopper.repository
                repository.store.execute(StopAirConditioningCall(repository, vin, null))
            }
            is ErrorResult -> flowOf(result)
        }
        // emitAll suspends until the chosen flow completes and forwards each of its values; in the
        // error case that is exactly one value, the original ErrorResult.
        collector.emitAll(flow)
    }

    /**
     * Same shape as the startup branch, but it only executes a window heating stop call for the
     * delivered VIN, with no event and no feature flag check.
     */
    private suspend fun runResourceCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val delivered = result.data as DeliveredVehicle
                val repository = (captured as WindowHeatingStopper).repository
                repository.store.execute(StopWindowHeatingCall(repository, delivered.vin, null))
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    /**
     * Reads the VIN from a VehicleIdentifier rather than a DeliveredVehicle and forwards the
     * certificates fetch flow, mapped by ResponseMapper(14).
     */
    private suspend fun runVehicleStopCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val vin = (result.data as VehicleIdentifier).vin
                val binding = captured as ServiceBinding
                binding.store.fetch(FetchCertificatesContinuation(binding, vin, null), ResponseMapper(14), null)
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    /**
     * The only branch here that casts its input to LoadableResult and handles Loading; a Loading
     * input becomes a single Loading emission, so downstream sees progress without a fetch being
     * started.
     */
    private suspend fun runChargingCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as LoadableResult) {
            is SuccessResult -> {
                val delivered = result.data as DeliveredVehicle
                val provider = captured as WelviViaProvider
                val binding = provider.serviceBinding
                val history = binding.store.fetch(
                    FetchWelviViaContinuation(binding, delivered.vin, null),
                    ResponseMapper(17),
                    null,
                )
                // The history flow is combined with a WelviViaUpdate that keeps the
                // provider.
                (history as Flow<Any?>).onEach(WelviViaUpdate(provider, null) as suspend (Any?) -> Unit)
            }
            is ErrorResult -> flowOf(result)
            is Loading -> flowOf(Loading)
        }
        collector.emitAll(flow)
    }

    /**
     * On success the vehicle's capabilities decide whether any network fetch happens at all.
     */
    private suspend fun runChargingProfilesCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val delivered = result.data as DeliveredVehicle
                // For example, a delivered vehicle without the ChargingProfiles capability never
                // reaches the store and yields one ErrorResult carrying the incompatibility
                // message; with the capability, the profiles flow is forwarded with
                // ChargingProfilesUpdate run on each value.
                if (hasCapability(delivered, VehicleCapability.ChargingProfiles)) {
                    val provider = captured as ChargingProfilesProvider
                    val binding = provider.serviceBinding
                    val profiles = binding.store.fetch(
                        FetchChargingProfilesContinuation(binding, delivered.vin, null),
                        ResponseMapper(15),
                        null,
                    )
                    (profiles as Flow<Any?>).onEach(ChargingProfilesUpdate(provider, delivered, null) as suspend (Any?) -> Unit)
                } else {
                    // A plain Exception wrapped in an ErrorResult, emitted once, so the collector
                    // gets a value instead of an empty flow.
                    flowOf(ErrorResult(Exception("Vehicle is incompatible with charging profiles")))
                }
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    /**
     * Sends the start event first, then forwards the flow from executing the charge command for
     * the VIN; the event goes out even if that flow later emits an error.
     */
    private suspend fun runChargingStartCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val delivered = result.data as DeliveredVehicle
                val workflow = captured as SyncWorkflow
                workflow.events.send(ChargingStartEvent.Default)
                val binding = workflow.store
                binding.store.execute(VehicleChargeCommand(binding, delivered.vin, null))
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    /**
     * Mirrors the start branch with a BackgroundWorkflow, a stop event and a stop command, in the
     * same order.
     */
    private suspend fun runChargingStopCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val delivered = result.data as DeliveredVehicle
                val workflow = captured as BackgroundWorkflow
                workflow.events.send(ChargingStopEvent.Default)
                val binding = workflow.store
                binding.store.execute(VehicleStopCommand(binding, delivered.vin, null))
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runPinsCase(collector: FlowCollector<Any?>, input: Any?) {
        // The input is a pin category, not a result, so there is no error path; each category maps
        // to one IndexedFlow with its own index.
        val category = input as PinCategory
        val refresher = captured as PinsRefresher
        val flow: Flow<Any?> = when (category) {
            PinCategory.Saved -> {
                // Saved pins are wrapped twice, first with index 0 and then the wrapper again with
                // index 1, unlike every other category, which gets a single wrapper.
                val saved = IndexedFlow(resolve(refresher.savedPins) as Flow<Any?>, 0)
                IndexedFlow(saved, 1)
            }
            // These eight categories all read the same pins source and share index 2; the category
            // itself is not passed on, so they cannot be told apart downstream by this branch.
            PinCategory.Charging,
            PinCategory.Parking,
            PinCategory.Dealers,
            PinCategory.FuelStations,
            PinCategory.Hotels,
            PinCategory.Restaurants,
            PinCategory.Destinations,
            PinCategory.Workshops,
            -> IndexedFlow(resolve(refresher.pins) as Flow<Any?>, 2)
            // Hidden reads no source and emits one empty list under index 3.
            PinCategory.Hidden -> IndexedFlow(flowOf(emptyList<Any>()), 3)
        }
        collector.emitAll(flow)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runBannerCase(collector: FlowCollector<Any?>, input: Any?) {
        // Hidden and Saved call handler.refresh() once, when the branch runs rather than when the
        // flow is collected, and emit its single result.
        val category = input as PinCategory
        val handler = captured as ServiceBannerHandler
        val flow: Flow<Any?> = when (category) {
            PinCategory.Hidden, PinCategory.Saved -> flowOf(handler.refresh())
            else -> v0_2(resolve(handler.pins) as Flow<Any?>, category, handler, 3)
        }
        collector.emitAll(flow)
    }

    /**
     * Guest users, guest user count and primary user follow the same shape and differ only in the
     * continuation built for the VIN and the mapper argument (24, 25 or 26).
     */
    private suspend fun runGuestUsersCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val vin = (result.data as VehicleIdentifier).vin
                // The provider's repository is cast to UserRepository, so a provider holding any
                // other repository type throws here.
                val repository = (captured as UserFlowProvider).repository as UserRepository
                repository.store.fetch(GetGuestUsersContinuation(repository, vin, null), UserResponseMapper(24), null)
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    private suspend fun runGuestUsersCountCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val vin = (result.data as VehicleIdentifier).vin
                val repository = (captured as GuestUsersFlowProvider).repository as UserRepository
                repository.store.fetch(GetGuestUsersCountContinuation(repository, vin, null), UserResponseMapper(25), null)
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    private suspend fun runPrimaryUserCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val vin = (result.data as VehicleIdentifier).vin
                val repository = (captured as PrimaryUserFlowProvider).repository as UserRepository
                repository.store.fetch(GetPrimaryUserContinuation(repository, vin, null), UserResponseMapper(26), null)
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    private suspend fun runServiceBannerCase(collector: FlowCollector<Any?>, input: Any?) {
        // The input is a vehicle selection; only a VehicleIdentifier carries a VIN, and any other
        // selection becomes a single ErrorResult.
        val selection = input as VehicleSelection
        val flow: Flow<Any?> = if (selection is VehicleIdentifier) {
            val store = (captured as ServiceBannerFlowProvider).bannerStore as ServiceBannerPreferences
            // For example, a VIN of ABC123 gives the preference key service_banner_ABC123.
            val key = "service_banner_" + selection.vin
            // The default is the string -1, returned when nothing is stored under the key; the
            // value is read once, when the branch runs.
            val banner = store.preferences.getString(key, (-1L).toString())
            IndexedFlow(PreferenceFlow(banner, 5), 21)
        } else {
            flowOf(ErrorResult(IllegalStateException("No vehicle Vin is provided")))
        }
        collector.emitAll(flow)
    }

    /**
     * On success the notification token is read once, before any fetch, and the fetch needs both
     * the token and the VIN.
     */
    private suspend fun runNotificationSettingsCase(collector: FlowCollector<Any?>, input: Any?) {
        val factory = captured as ObserverFlowFactory
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val vin = (result.data as VehicleIdentifier).vin
                val token = factory.tokenProvider.getToken()
                // Without a token no request is made; a single ErrorResult with an
                // IllegalStateException is emitted instead.
                if (token == null) {
                    flowOf(
                        ErrorResult(
                            IllegalStateException("Cannot fetch notification settings, the Notification Token is missing"),
                        ),
                    )
                } else {
                    val repository = factory.settingsRepository
                    repository.store.fetch(
                        FetchNotificationSettingsCall(repository, token, vin, null),
                        NotificationResponseMapper(9),
                        null,
                    )
                }
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    /**
     * Ignores its arguments and uses only the fields set by the secondary constructor plus the
     * captured key.
     */
    private suspend fun runMqttSubscribeCase() {
        val mqttManager = manager as MqttConnectionManager
        val key = captured as String
        // removeIf drops every pending entry that the matcher accepts and returns true if at least
        // one was removed.
        val matchesKey = KeyMatcher(key, 16)
        // A still pending entry for the key is dropped instead of sending the payload.
        if (mqttManager.pendingSubscriptions.removeIf(matchesKey)) {
            // Logs with the key when a pending entry was removed; nothing is sent in this case.
            logDebug(mqttManager, LogMessageSupplier(key, 23))
        } else {
            logDebug(mqttManager, MqttLogMessage(9))
            // Reached only when no pending entry matched; the payload is logged and then queued on
            // the outgoing channel, where send may suspend.
            mqttManager.outgoing.send(OutgoingMessage(payload as String))
        }
    }

    /**
     * Emits nothing itself; the LoadableResult state and the UI event go straight to the charge
     * session manager.
     */
    private suspend fun runChargeSessionCase(collector: Any?, input: Any?) {
        (captured as ChargeSessionManager).handle(collector as LoadableResult, input as UiEvent<*>)
    }

    /**
     * Same delegation as the previous branch, but to the charge session store.
     */
    private suspend fun runChargeSessionStoreCase(collector: Any?, input: Any?) {
        (captured as ChargeSessionStore).handle(collector as LoadableResult, input as UiEvent<*>)
    }

    /**
     * Keyed by commission id rather than VIN; the fetched flow is forwarded through
     * SuccessMappingFlow with OrderedVehicleMapper, and errors pass through unchanged.
     */
    private suspend fun runOrderedVehicleCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val commissionId = (result.data as CommissionHolder).commissionId
                val config = captured as ClientConfig
                val orderedVehicle = config.client.fetch(
                    FetchOrderedVehicle(config, commissionId, null),
                    SharedResponseMapper(5),
                    null,
                )
                SuccessMappingFlow(orderedVehicle, OrderedVehicleMapper(config, 5), 1)
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }

    private suspend fun runCombinedOrderCase(collector: FlowCollector<Any?>, input: Any?) {
        // The input is the commission holder itself, not a result, so this branch has no error
        // case of its own.
        val commissionId = (input as CommissionHolder).commissionId
        val fetcher = (captured as CombinedFlowFactory).fetcher
        // flow builds a cold flow, so no check point is observed until it is collected below.
        val checkPoints = flow(ObserveCheckPoints(fetcher, commissionId, null))
        // Throws CancellationException if the coroutine is already cancelled, so collection never
        // starts on a cancelled job.
        currentCoroutineContext().ensureActive()
        // Each check point is collected with a collector built from the outer collector, the
        // fetcher and the commission id, so this call suspends until the check point flow
        // completes.
        checkPoints.collect(f_2(collector, fetcher, commissionId, 14))
    }

    /**
     * Fallback for any caseId not matched above; on success it forwards the delivery fetch for the
     * VIN, mapped by SharedResponseMapper(17), and on error it re-emits the ErrorResult.
     */
    private suspend fun runDeliveryCase(collector: FlowCollector<Any?>, input: Any?) {
        val flow: Flow<Any?> = when (val result = input as DataResult) {
            is SuccessResult -> {
                val vin = (result.data as VehicleIdentifier).vin
                val repository = (captured as FlowProvider).repository
                repository.store.fetch(FetchDeliveryCall(repository, vin, null), SharedResponseMapper(17), null)
            }
            is ErrorResult -> flowOf(result)
        }
        collector.emitAll(flow)
    }
}
