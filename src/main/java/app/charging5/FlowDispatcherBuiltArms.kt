package app.charging5

import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.account2.ActivationStatusMapper
import app.action3.SuspendHandler
import app.activation.ActivationError
import app.activation.ActivationRequired
import app.activation.GuestNominationFlow
import app.activation.PrimaryNominationFlow
import app.asyncevent.mapping.AsyncEventMapper as AsyncMessageMapper
import app.climate4.HeaterViewModel
import app.climate4.CarSeatsState
import app.climate4.SettingsViewModel as SeatHeatingViewModel
import app.climate4.originalSettings
import app.climate4.withCurrentSeatAdjustments
import app.screens2.toBooleanOrNull
import climate.toSeatHeating
import app.config12.NotificationChannels
import app.events8.AsyncEvent
import app.featureflags.model.FeatureFlag
import app.features.FeatureFlagProvider
import app.flow3.ErrorResult as Failure
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult as Success
import app.pins.DataLoader
import app.screens2.TimerMappers
import app.service2.ServiceCommand
import app.service2.StartCommand
import app.service2.StopCommand
import app.settings8.SyncState as VehicleUsability
import app.user.Capability
import app.user.ContactSuggestion
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import app.vehicle5.VehicleStateLoader
import app.vehicle7.PartnerService
import android.location.Location as GeoPosition
import com.google.android.gms.maps.model.LatLng as Coordinates
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The load results that the arms read, as app.flow3 names them.
private typealias Outcome = SettledResult<*>
private typealias Resource = Result<*>

/**
 * The kinds of app/charging5/FlowDispatcher.kt that callers build (that file is left out of the build: R8 merged
 * unrelated collectors into it, and several callers pass other objects than its arms read).
 *
 * Built: 0 (FeedViewModel), 1, 2, 5, 6, 7, 8, 10, 19, 20, 26, 29 (PoiFlowWrapper kinds 15..21, 25..28), 13
 * (PlanSelectionHandler), 14 (SettingsSync: the seat heating's save), 21 (FlowCollectLambda), 25 (PinCollector: the
 * backup notice sync of app.pins.DataLoader).
 * Other kinds throw.
 *
 * Dispatches flow values for the given [kind] to the handler it belongs to.
 */
class FlowDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {

    private suspend fun forwardChargingMessage(value: Any?) {
        val event = value as Outcome
        // Exceptions from parsing are turned into a Failure so the stream keeps running. An
        // upstream failure is wrapped with its cause.
        val parsed = when (event) {
            is Success<*> -> runCatching { Success(AsyncMessageMapper().mapChargingEvent(event.value as AsyncEvent<*>?)) }.getOrElse { Failure(it) }
            is Failure -> Failure(
                IllegalStateException("Unable to parse AsyncMessage because of error while observing AsyncMessage."),
                event,
            )
        }
        (owner as FlowCollector<Any?>).emit(parsed)
    }

    private fun handleServiceCommand(value: Any?) {
        val command = value as ServiceCommand
        val context: Context = target as AppCompatActivity
        if (command is StartCommand) {
            val channels = owner as NotificationChannels
            // Importance 0 is NotificationManager.IMPORTANCE_NONE, with lights, vibration and
            // sound all off. The channel is created before the service starts on every start
            // command, which the platform allows because re-creating an existing channel does not
            // duplicate it.
            val channel = NotificationChannel("ongoing_tasks_channel", "Ongoing tasks", 0)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            channels.notificationManager.createNotificationChannel(channel)
            val intent = Intent(context, command.serviceClass)
            intent.action = "Start"
            context.startService(intent)
        } else if (command is StopCommand) {
            val intent = Intent(context, command.serviceClass)
            intent.action = "Stop"
            // Stop is delivered as an intent to the running service, not via stopService, so the
            // service handles its own shutdown.
            context.startService(intent)
        }
    }

    /**
     * Kind 25 (PinCollector, app.pins.DataLoader): for each selected vehicle, the stored backup notice of that VIN
     * is read once and the vehicle's usability once (DataLoader.filter's flow, kind 10). Only a usable vehicle
     * whose notice belongs to the same VIN goes on: without the backup service in its capabilities the notice
     * is removed (DataLoader.scheduler); with it the backups are fetched (DataLoader.repository) and what the
     * fetch yields goes downstream (a flow is forwarded whole).
     */
    private suspend fun syncVehicleBackup(value: Any?) {
        val vin = (value as Vin).value
        val loader = target as DataLoader
        val collector = owner as FlowCollector<Any?>
        val notice = loader.paging.repository.observeNotice(vin).first()
        val usability = (loader.filter.invoke() as Flow<Any?>).first()
        val noticeVin = notice?.vin
        // Sync runs only when a stored notice belongs to this same VIN and the vehicle is usable.
        // Both flows are read once with first(), which suspends until each emits.
        if ((noticeVin == null || noticeVin != vin) || usability != VehicleUsability.Usable) {
            return
        }
        val capabilities = loader.mapper.fetchName()
        if (!(capabilities != null && capabilities.capabilities.any { it.id == CapabilityId.VehicleServicesBackup })) {
            loader.scheduler.fetchPin(vin)
            return
        }
        val fetcher = loader.repository as SuspendHandler<Unit, Any?>
        val backups = fetcher.handle(Unit)
        if (backups is Flow<*>) {
            collector.emitAll(backups as Flow<Any?>)
        } else {
            collector.emit(backups)
        }
    }

    private suspend fun mapPosition(value: Any?) {
        val position = value as GeoPosition?
        val coordinates = if (position != null) {
            Coordinates(position.latitude, position.longitude)
        } else {
            null
        }
        (owner as FlowCollector<Any?>).emit(coordinates)
    }

    /**
     * Kind 13 (PlanSelectionHandler): the outcome of sending the plan list with the selected timer enabled. An
     * error goes to the view model's connection monitor (in [owner], the handler's scope) and the plans stay; a
     * success re-labels every plan card as ListUpdateCollector (the plan switch's collector) does.
     */
    private fun applyPlanSelection(value: Any?) {
        val outcome = value as Resource
        val viewModel = target as HeaterViewModel
        when (outcome) {
            is Failure -> (owner as CoroutineScope).launch { viewModel.connectionMonitor.handle(outcome) }
            is Success<*> -> {
                val state = viewModel.getState()
                val plans = with(TimerMappers) { state.plans.map { it.withStandardLabel(viewModel.settingsStore) } }
                viewModel.setState(state.copy(plans = plans))
            }
            else -> Unit
        }
    }

    /**
     * Kind 14 (app.climate4.SettingsSync): the outcome of sending the seat heating as shown ([owner] the seat view
     * model, [target] the save's scope). As the climate screen's save does, a failure is reported in a separate
     * coroutine and the seats go back to the car's settings; a success makes the seats shown the car's settings,
     * so saving is no longer offered (assumption: the car's status flow confirms them later).
     */
    private fun applySeatHeatingSave(value: Any?) {
        val outcome = value as Outcome
        val viewModel = owner as SeatHeatingViewModel
        val state = viewModel.currentState()
        when (outcome) {
            is Success<*> -> {
                viewModel.pending = viewModel.originalSettings.copy(
                    frontLeft = state.leftSeat.toBooleanOrNull(),
                    frontRight = state.rightSeat.toBooleanOrNull(),
                    rearLeft = state.leftRearSeat?.toBooleanOrNull(),
                    rearRight = state.rightRearSeat?.toBooleanOrNull(),
                )
                viewModel.setState(state.withCurrentSeatAdjustments(viewModel.originalSettings))
            }
            is Failure -> {
                (target as CoroutineScope).launch { viewModel.resources.handle(outcome) }
                val original = viewModel.originalSettings
                viewModel.setState(
                    state.copy(
                        leftSeat = toSeatHeating(original.frontLeft),
                        rightSeat = toSeatHeating(original.frontRight),
                        leftRearSeat = original.rearLeft?.let { toSeatHeating(it) },
                        rightRearSeat = original.rearRight?.let { toSeatHeating(it) },
                    ).withCurrentSeatAdjustments(original),
                )
            }
        }
    }

    suspend fun handleResource(resource: Resource) {
        when (kind) {
            0 -> {
                if (resource !is Success<*>) {
                    return
                }
                // Test drive is available only if the vehicle supports it and the feature toggle
                // is on.
                val available = if ((resource.value as ContactSuggestion).capabilities.contains(Capability.TestDrive)) {
                    (owner as FeatureFlagProvider).isEnabled(FeatureFlag.TestDrive)
                } else {
                    false
                }
                val viewModel = target as FeedViewModel
                viewModel.setState(viewModel.currentState().copy(shouldShowTestDriveCard = available))
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }

    /**
     * Selects a handler by kind and casts owner, target and the value to the types that kind
     * expects. A kind paired with the wrong objects fails with a ClassCastException at the first
     * cast, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleResource(value as Resource)
            1 -> {
                val equipment = ((value as Success<*>).value as DeliveredVehicle).detail?.deliveredVehicleSpecification
                val collector = owner as FlowCollector<Any?>
                val list = if (equipment != null) {
                    (target as VehicleStateLoader).owner.collectFeatures(equipment)
                } else {
                    null
                }
                // Nothing is emitted when the vehicle has no equipment, so downstream keeps its
                // last value.
                if (list != null) {
                    collector.emit(list)
                }
            }
            2 -> {
                val event = value as Outcome
                val parsed = when (event) {
                    is Success<*> -> runCatching { Success(AsyncMessageMapper().mapVehicleConnectionStatusEvent(event.value as AsyncEvent<*>?)) }.getOrElse { Failure(it) }
                    is Failure -> Failure(
                        IllegalStateException("Unable to parse AsyncMessage because of error while observing AsyncMessage."),
                        event,
                    )
                }
                (owner as FlowCollector<Any?>).emit(parsed)
            }
            5 -> {
                val mapped = (target as GuestNominationFlow).mapEvent(value as Resource)
                (owner as FlowCollector<Any?>).emit(mapped)
            }
            6 -> {
                val mapped = (target as PrimaryNominationFlow).mapEvent(value as Resource)
                (owner as FlowCollector<Any?>).emit(mapped)
            }
            7 -> {
                // The selected car's flow (SourceLoadAction) gives null until a car is chosen: no car, no activation yet
                val resource = value as Resource?
                val activation = when (resource) {
                    is Failure -> ActivationError
                    // Null while loading, so no activation state is shown yet.
                    Loading, null -> null
                    is Success<*> -> when (val vehicle = resource.value as CommissionHolder) {
                        is DeliveredVehicle -> {
                            val status = vehicle.state
                            // These three statuses need no activation. A delivered vehicle in any
                            // other status asks for activation, and an ordered vehicle asks only
                            // once it has a VIN.
                            if (status != VehicleState.Activated &&
                                status != VehicleState.PrimaryUserUnknownToVehicle &&
                                status != VehicleState.GuestUser
                            ) {
                                ActivationRequired(vehicle.vin)
                            } else {
                                null
                            }
                        }
                        is OrderedVehicle -> {
                            val vin = vehicle.vin
                            if (vin != null) ActivationRequired(vin) else null
                        }
                        else -> null
                    }
                }
                (owner as FlowCollector<Any?>).emit(activation)
            }
            8 -> {
                // PartnerService's update flow: the values are partner vehicle ids (assumption: the ids its
                // deliver(partnerId) lambda works on); each is fetched, and one missing vehicle fails the list.
                val ids = value as List<*>
                val repository = target as PartnerService
                val vehicles = ids.map { id -> id as String to repository.fetch(id) }
                val missing = vehicles.firstOrNull { it.second == null }
                val combined = if (missing != null) {
                    Failure(IllegalStateException("Vehicle ${missing.first} not found"))
                } else {
                    Success(vehicles.map { it.second })
                }
                (owner as FlowCollector<Any?>).emit(combined)
            }
            10 -> {
                val resource = value as Resource
                // Loading and Failure both emit null usability.
                val vehicle = (resource as? Success<*>)?.value as DeliveredVehicle?
                val usability = if (vehicle != null) ActivationStatusMapper.mapActivationStatus(vehicle) else null
                (owner as FlowCollector<Any?>).emit(usability)
            }
            13 -> applyPlanSelection(value)
            14 -> applySeatHeatingSave(value)
            // ServiceStatusProvider: the profile's vehicle result goes on as it is (the seat heating step reads a
            // delivered vehicle from a success and passes an error on).
            19 -> (owner as FlowCollector<Any?>).emit(value)
            20 -> forwardChargingMessage(value)
            21 -> handleServiceCommand(value)
            25 -> syncVehicleBackup(value)
            26 -> mapPosition(value)
            29 -> {
                var resource = value as Resource
                // Loading and Failure pass through unchanged. Only a Success is turned into a
                // currency code or a Failure.
                if (resource !is Failure && resource !is Loading) {
                    if (resource !is Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val countryCode = (resource.value as ContactSuggestion).countryCode
                    val currency = if (countryCode != null) {
                        // "HR" is mapped to "EUR" directly instead of being derived from the
                        // locale. Every other code goes through Currency.getInstance, which throws
                        // IllegalArgumentException for a code that is not a supported ISO 3166
                        // country.
                        if (countryCode == "HR") "EUR" else Currency.getInstance(Locale("", countryCode)).currencyCode
                    } else {
                        null
                    }
                    resource = if (currency != null) {
                        Success(currency)
                    } else {
                        Failure(IllegalStateException("Country code is not available"))
                    }
                }
                (owner as FlowCollector<Any?>).emit(resource)
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
