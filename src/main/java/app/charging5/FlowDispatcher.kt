/*
 * Routes values from many unrelated flows through one FlowCollector whose integer kind, fixed at
 * construction, picks the arm that handles each value. The owner and target fields are untyped,
 * and each arm casts them to what it needs. Most arms treat owner as the downstream FlowCollector
 * and target as a repository, DAO holder or view model, while a few swap the roles or use a
 * CoroutineScope. An arm either transforms the value and emits it onward, updates a view model's
 * state through currentState and setState, or triggers side effects such as starting a service or
 * clearing a backup. A value of the wrong type for the chosen kind fails at its cast.
 */
package app.charging5

import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import androidx.appcompat.app.AppCompatActivity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.activation.ActivationError
import app.activation.ActivationRequired
import app.backup.BackupSyncRepository
import app.backupapi.BackupRequest
import app.backupdata.VehicleBackup
import app.charging8.QuadaRiaChargingTimeEntity
import app.charging8.QuadaRiaDao
import app.charging8.QuadaRiaDaos
import app.charging8.QuadaRiaEntity
import app.charging8.QuadaRiaTimerDao
import app.charging8.QuadaRiaTimerEntity
import app.charging8.ChargingTimeDao
import app.charging8.VehicleChargingProfilesEntity
import app.charging9.QuadaRia
import app.charging9.QuadaRiaSettings
import app.charging9.ChargingProfiles
import app.commands.CommandProgress
import app.config12.NotificationChannels
import app.details.VehicleDetailsResponse
import app.vehicle5.VehicleStateLoader
import app.extensions.combineResources
import app.extensions.mapData
import app.extensions.toResource
import app.extensions.withDefaults
import app.featureflags.model.FeatureFlag
import app.features.FeatureFlagProvider
import app.action3.observe
import app.flowsupport.BackupStatusCollector
import android.location.Location as GeoPosition
import com.google.android.gms.maps.model.LatLng as Coordinates
import app.lookup.LookupItem
import app.vehicle7.PartnerService as LookupRepository
import app.lookup.QueryCallable
import app.measure.Percentage
import app.asyncevent.mapping.AsyncEventMapper as AsyncMessageMapper
import app.events8.AsyncEvent
import app.network.ResponseMapper
import app.garage.GarageState
import app.garage.GuestViewModel
import app.vehicles.VehicleGroups
import app.profile.ProfileMapping
import app.profile.ProfileRepository
import app.remote.ClimateErrorTask
import app.remote.ClimateState
import app.remote.ClimateViewModel
import app.climate4.ClimaOperationStatus as CommandStatus
import app.remote.ForwardingCollector
import app.climate4.ClimateScreenState as RemoteCommandState
import app.climate4.AirConditionerViewModel as RemoteCommandViewModel
import app.remote.RemoteSettingsState
import app.remote.RemoteSettingsViewModel
import app.remote.SettingsErrorTask
import app.remote.toOption
import app.remote.withSettings
import app.flow3.ErrorResult as Failure
import app.flow3.Loading
import app.flow3.SettledResult
import app.flow3.Result
import app.flow3.SuccessResult as Success
import app.service2.ServiceCommand
import app.service2.StartCommand
import app.service2.StopCommand
import app.support.hasService
import app.support.isActive
import app.support.mapDataSuspending
import app.timer2.ChargingTime
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.settings8.SyncState as VehicleUsability
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.VehicleSelection
import app.vehicle.delivery.VehicleService
import app.vehicle.delivery.VehicleServices
import app.account2.ActivationStatusMapper
import app.user.Capability
import app.user.ContactSuggestion
import app.activation.GuestNominationFlow
import app.activation.PrimaryNominationFlow
import java.time.DayOfWeek
import java.time.Duration
import java.time.OffsetDateTime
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
/**
 * Resource may also be Loading, while Outcome covers only the settled Success and Failure cases,
 * which is why the when expressions over an Outcome have no Loading arm.
 */
private typealias Resource = Result<*>

/**
 * Dispatches flow values for the given [kind] to the handler it belongs to.
 */
class FlowDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {

    // Used by kind 20. A Success carrying an AsyncEvent is mapped with mapChargingEvent and
    // re-wrapped in Success, and any exception the mapper throws is caught by runCatching and
    // emitted as a Failure instead of propagating out of emit. An upstream Failure is replaced by
    // a new Failure with a fixed message that keeps the original event as its second argument.
    private suspend fun forwardChargingMessage(value: Any?) {
        val event = value as Outcome
        val parsed = when (event) {
            is Success<*> -> runCatching { Success(AsyncMessageMapper().mapChargingEvent(event.value as AsyncEvent<*>?)) }.getOrElse { Failure(it) }
            is Failure -> Failure(
                IllegalStateException("Unable to parse AsyncMessage because of error while observing AsyncMessage."),
                event,
            )
        }
        (owner as FlowCollector<Any?>).emit(parsed)
    }

    // Used by kind 21, with target as the activity context and owner as NotificationChannels. A
    // StartCommand first registers the ongoing-tasks channel with lights, vibration and sound
    // switched off, then starts the command's service class with action "Start". A StopCommand
    // also goes through startService, with action "Stop", so the service has to act on that action
    // itself. Any other ServiceCommand is ignored.
    private fun handleServiceCommand(value: Any?) {
        val command = value as ServiceCommand
        val context: Context = target as AppCompatActivity
        if (command is StartCommand) {
            val channels = owner as NotificationChannels
            val channel = NotificationChannel("ongoing_tasks_channel", "Ongoing tasks", 0)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            // The channel is registered on every start rather than once; NotificationManager
            // accepts creating a channel again with an id that already exists.
            channels.notificationManager.createNotificationChannel(channel)
            val intent = Intent(context, command.serviceClass)
            intent.action = "Start"
            context.startService(intent)
        } else if (command is StopCommand) {
            val intent = Intent(context, command.serviceClass)
            intent.action = "Stop"
            context.startService(intent)
        }
    }

    // Used by kind 25. It reads the first stored backup for the selected vin and the first
    // usability value, and stops unless the stored backup belongs to that same vin and the vehicle
    // is Usable. It then asks for the vehicle's services, and if there is no result or no
    // VehicleServicesBackup it clears the local backup for the vin. Otherwise it requests backups
    // from the API and collects the responses through nested collectors that end in
    // BackupStatusCollector, which receives the repository, the vin and the downstream collector.
    private suspend fun syncVehicleBackup(value: Any?) {
        val vin = (value as VehicleSelection).vin
        val store = (target as BackupSyncRepository).backupStore
        val collector = owner as FlowCollector<Any?>
        val backupFlow = store.dao.observeBackup(vin) as Flow<VehicleBackup?>
        // first() suspends until the DAO flow emits once, so only a snapshot is read and the store
        // is not observed afterwards.
        val backup = backupFlow.first()
        val usabilityFlow = observe((target as BackupSyncRepository).usabilitySource) as Flow<VehicleUsability>
        val usability = usabilityFlow.first()
        val backupVin = backup?.vin
        // Example: a stored backup for vin A while vin B is selected returns here without clearing
        // or fetching anything, and so does a null backup.
        if ((backupVin == null || backupVin != vin) || usability != VehicleUsability.Usable) {
            return
        }
        // A null result is handled below the same way as a services list that lacks
        // VehicleServicesBackup, so both paths clear the backup.
        val services = (target as BackupSyncRepository).getVehicleServices.execute(Unit) as VehicleServices?
        if (!(services != null && hasService(services, VehicleService.VehicleServicesBackup))) {
            (target as BackupSyncRepository).backupCleaner.clear(vin)
            return
        }
        val api = (target as BackupSyncRepository).backupFetcher.api
        val responses = api.executor.execute(BackupRequest(api, null), ResponseMapper(6), null) as Flow<Any?>
        // collect suspends until the response flow completes, so this emit call does not return
        // while the fetch is running.
        responses.collect(
            ForwardingCollector(
                ForwardingCollector(BackupStatusCollector(target as BackupSyncRepository, vin, collector, 11), 26),
                25,
            ),
        )
    }

    // Used by kind 26. It converts a platform Location into a maps LatLng with the same latitude
    // and longitude, and passes null through as null, so each input yields exactly one emitted
    // value.
    private suspend fun mapPosition(value: Any?) {
        val position = value as GeoPosition?
        val coordinates = if (position != null) {
            Coordinates(position.latitude, position.longitude)
        } else {
            null
        }
        (owner as FlowCollector<Any?>).emit(coordinates)
    }

    // Used by kind 27. A Success emits a one-element list holding the response's details. A
    // Failure instead emits every value of the fallback flow held in target, and emitAll suspends
    // until that flow completes.
    private suspend fun forwardVehicleDetails(value: Any?) {
        val outcome = value as Outcome
        val collector = owner as FlowCollector<Any?>
        when (outcome) {
            is Failure -> collector.emitAll(target as Flow<Any?>)
            is Success<*> -> collector.emit(listOf((outcome.value as VehicleDetailsResponse).details))
        }
    }

    // Shared by kinds 0 and 23, with the else arm handling 23. For kind 0, only a Success updates
    // the feed state; Loading and Failure leave it untouched.
    suspend fun handleResource(resource: Resource) {
        when (kind) {
            0 -> {
                if (resource !is Success<*>) {
                    return
                }
                // The test drive card shows only when the contact's capabilities include TestDrive
                // and the TestDrive flag is on, and the flag is queried only in that case.
                // Example: capabilities without TestDrive give false even when the flag is
                // enabled.
                val available = if ((resource.value as ContactSuggestion).capabilities.contains(Capability.TestDrive)) {
                    (owner as FeatureFlagProvider).isEnabled(FeatureFlag.TestDrive)
                } else {
                    false
                }
                val viewModel = target as FeedViewModel
                // copy changes only shouldShowTestDriveCard and keeps the rest of the current
                // state.
                viewModel.setState(viewModel.currentState().copy(shouldShowTestDriveCard = available))
            }
            else -> {
                // Other kinds reaching here (23) use owner as the garage's GuestViewModel and
                // target as the selected vin string.
                val viewModel = owner as GuestViewModel
                // Loading sets isLoading and keeps the previous data. Failure records the mapped
                // error, marks the fetch as failed and clears isLoading. Success hands the vehicle
                // groups and the vin to refreshGuestRole, which builds the whole new state.
                val state = when (resource) {
                    is Loading -> (viewModel.currentState() as GarageState).copy(isLoading = true)
                    is Failure -> (viewModel.currentState() as GarageState).copy(
                        error = viewModel.mapErrorToState(resource),
                        isFetchGarageFail = true,
                        isLoading = false,
                    )
                    is Success<*> -> viewModel.refreshGuestRole(resource.value as VehicleGroups, target as String)
                }
                viewModel.setState(state)
            }
        }
    }

    // Each call handles one value according to kind. Any kind without its own arm falls into the
    // final else arm, which treats the value as a contact lookup result.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleResource(value as Resource)
            1 -> {
                // Nothing is emitted when the vehicle has no detail or specification, or when
                // collectFeatures gives null, so downstream receives no value rather than a null.
                val equipment = ((value as Success<*>).value as DeliveredVehicle).detail?.deliveredVehicleSpecification
                val collector = owner as FlowCollector<Any?>
                val list = if (equipment != null) {
                    (target as VehicleStateLoader).owner.collectFeatures(equipment)
                } else {
                    null
                }
                if (list != null) {
                    collector.emit(list)
                }
            }
            2 -> {
                // Handled like forwardChargingMessage, except that the Success payload goes
                // through mapVehicleConnectionStatusEvent.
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
            // Kinds 5 and 6 differ only in which nomination flow in target maps the resource
            // before it is emitted.
            5 -> {
                val mapped = (target as GuestNominationFlow).mapEvent(value as Resource)
                (owner as FlowCollector<Any?>).emit(mapped)
            }
            6 -> {
                val mapped = (target as PrimaryNominationFlow).mapEvent(value as Resource)
                (owner as FlowCollector<Any?>).emit(mapped)
            }
            7 -> {
                val resource = value as Resource
                // Failure emits ActivationError and Loading emits null. A delivered vehicle needs
                // activation unless its state is Activated, PrimaryUserUnknownToVehicle or
                // GuestUser, and an ordered vehicle needs it whenever it already has a vin.
                // Example: a DeliveredVehicle in any other state, or an OrderedVehicle with a vin,
                // emits ActivationRequired with that vin, while an ordered vehicle without a vin,
                // or any other CommissionHolder, emits null.
                val activation = when (resource) {
                    is Failure -> ActivationError
                    Loading -> null
                    is Success<*> -> when (val vehicle = resource.value as CommissionHolder) {
                        is DeliveredVehicle -> {
                            val status = vehicle.state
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
                val items = value as List<LookupItem>
                val collector = owner as FlowCollector<Any?>
                // Each lookup item is fetched in turn by its key id and paired with that item by
                // toResource, and combineResources merges the per-item results into a single
                // emitted value. An empty list still emits the combination of no resources.
                val resources = items.map { item ->
                    toResource(item, (target as LookupRepository).fetch(item.key.id))
                }
                collector.emit(combineResources(resources))
            }
            10 -> {
                val resource = value as Resource
                // Anything other than a Success, including a Success whose value is null, emits
                // null. Otherwise the activation status mapped from the delivered vehicle is
                // emitted.
                val vehicle = (resource as? Success<*>)?.value as DeliveredVehicle?
                val usability = if (vehicle != null) ActivationStatusMapper.mapActivationStatus(vehicle) else null
                (owner as FlowCollector<Any?>).emit(usability)
            }
            12 -> {
                val progress = value as CommandProgress
                // Computes the time left for a remote command. A nonzero duration comes only when
                // the progress status is active, the screen shows no error, the screen status is
                // not Sending and an expiry time is known; every other case emits Duration.ZERO.
                // Example: an expiresAt 90 seconds from now gives about 90 seconds, and an expiry
                // already in the past gives a negative Duration.
                val duration = if (isActive(progress.status)) {
                    val state = (target as RemoteCommandViewModel).currentState() as RemoteCommandState
                    if (state.error == null) {
                        val expiresAt = progress.expiresAt
                        if (state.status != CommandStatus.Sending && expiresAt != null) {
                            Duration.between(OffsetDateTime.now(), expiresAt)
                        } else {
                            Duration.ZERO
                        }
                    } else {
                        Duration.ZERO
                    }
                } else {
                    Duration.ZERO
                }
                (owner as FlowCollector<Any?>).emit(duration)
            }
            13 -> {
                // A Failure launches SettingsErrorTask in the owner scope without waiting for it.
                // A Success rewrites each setting already in the view model's state by applying
                // the view model's defaults to it.
                val outcome = value as Outcome
                val viewModel = target as RemoteSettingsViewModel
                when (outcome) {
                    is Failure -> (owner as CoroutineScope).launch(block = SettingsErrorTask(viewModel, outcome, null))
                    is Success<*> -> {
                        val state = viewModel.currentState() as RemoteSettingsState
                        val settings = (viewModel.currentState() as RemoteSettingsState).settings
                        viewModel.setState(state.copy(settings = settings.map { withDefaults(it, viewModel.defaults) }))
                    }
                }
            }
            14 -> {
                // Compared with kind 13, owner and target swap roles here: owner is the view model
                // and target is the scope. On Failure the error task is launched, and without
                // waiting for it the front and rear options are reset from originalSettings, which
                // withSettings then applies to the state.
                val outcome = value as Outcome
                val viewModel = owner as ClimateViewModel
                when (outcome) {
                    is Success<*> -> observe(viewModel.refreshTrigger)
                    is Failure -> {
                        (target as CoroutineScope).launch(block = ClimateErrorTask(outcome, viewModel, null))
                        val state = viewModel.currentState() as ClimateState
                        val originalSettings = viewModel.originalSettings
                        val rear = toOption(originalSettings.rear)
                        viewModel.setState(
                            withSettings(state.copy(front = toOption(originalSettings.front), rear = rear), originalSettings),
                        )
                    }
                }
            }
            17 -> {
                // Rebuilds one vehicle's charging profiles from three tables: the profiles for the
                // entity's vin, then the timers and charging times of each profile by its id.
                // CoroutinesRoom.execute runs each query in turn outside a transaction, each with
                // its own CancellationSignal. Example: a vin with 2 profiles issues 1 + 2 × 2 = 5
                // queries.
                val entity = value as VehicleChargingProfilesEntity
                val daos = target as QuadaRiaDaos
                val collector = owner as FlowCollector<Any?>
                val profileDao = daos.profileDao.get() as QuadaRiaDao
                // SQLite argument indexes start at 1, so the vin is bound to the single
                // placeholder as argument 1.
                val profileQuery = RoomSQLiteQuery.acquire("SELECT * FROM charging_profile WHERE vin = ?", 1)
                profileQuery.bindString(1, entity.vin)
                val profileRows = CoroutinesRoom.execute(
                    profileDao.database,
                    false,
                    CancellationSignal(),
                    QueryCallable(10, profileDao, profileQuery),
                ) as Iterable<QuadaRiaEntity>
                val profiles = profileRows.map { profile ->
                    val timerDao = daos.timerDao.get() as QuadaRiaTimerDao
                    val timerQuery = RoomSQLiteQuery.acquire("SELECT * FROM charging_profile_timer WHERE profile_id = ?", 1)
                    timerQuery.bindLong(1, profile.id)
                    val timerRows = CoroutinesRoom.execute(
                        timerDao.database,
                        false,
                        CancellationSignal(),
                        QueryCallable(12, timerDao, timerQuery),
                    ) as Iterable<QuadaRiaTimerEntity>
                    val timers = timerRows.map { timer ->
                        val repeatMode = RepeatMode.values().firstOrNull { it.name == timer.repeat } ?: RepeatMode.Once
                        // Days are stored as a comma-separated list of DayOfWeek names, for
                        // example "MONDAY,FRIDAY". An empty string gives no days, and
                        // DayOfWeek.valueOf throws on any unknown name.
                        val days = timer.days.split(",").filter { it.isNotEmpty() }.map { DayOfWeek.valueOf(it) }.toSet()
                        Timer2(timer.id, timer.time, timer.enabled, repeatMode, days)
                    }
                    val timeDao = daos.chargingTimeDao.get() as ChargingTimeDao
                    val timeQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM charging_profile_charging_time WHERE profile_id = ?",
                        1,
                    )
                    timeQuery.bindLong(1, profile.id)
                    val timeRows = CoroutinesRoom.execute(
                        timeDao.database,
                        false,
                        CancellationSignal(),
                        QueryCallable(8, timeDao, timeQuery),
                    ) as Iterable<QuadaRiaChargingTimeEntity>
                    val chargingTimes = timeRows.map { ChargingTime(it.id, it.start, it.end, it.enabled) }
                    val settings = profile.settings
                    // The stored minimum and target values are converted with toInt before they
                    // are wrapped in Percentage. A null value stays null and leaves that
                    // percentage unset.
                    val minimumSoc = settings.minimumSoc?.let { Percentage(it.toInt()) }
                    val targetSoc = settings.targetSoc?.let { Percentage(it.toInt()) }
                    QuadaRia(
                        profile.name,
                        profile.location,
                        timers,
                        chargingTimes,
                        QuadaRiaSettings(minimumSoc, targetSoc, settings.maximumCurrent, settings.autoUnlock),
                    )
                }
                // A single Success is emitted per entity, after every profile has been read
                // together with its timers and charging times.
                collector.emit(Success(ChargingProfiles(entity.status, entity.mode, profiles, entity.updatedAt)))
            }
            19 -> {
                // A new ProfileMapping over the repository is built for each value, and whatever
                // mapDataSuspending returns for the outcome and that mapping is emitted.
                val mapping = ProfileMapping(target as ProfileRepository, null)
                val collector = owner as FlowCollector<Any?>
                collector.emit(mapDataSuspending(value as Outcome, mapping))
            }
            // From here on, the kinds delegate to the private handlers; kind 23 reuses
            // handleResource and takes its else arm.
            20 -> forwardChargingMessage(value)
            21 -> handleServiceCommand(value)
            23 -> handleResource(value as Resource)
            25 -> syncVehicleBackup(value)
            26 -> mapPosition(value)
            27 -> forwardVehicleDetails(value)
            else -> {
                // Loading and Failure pass through unchanged. A Success with a country code is
                // replaced by a Success holding the currency code of a Locale that has only its
                // country set, except that "HR" always yields "EUR". A missing country code
                // becomes a Failure. Example: "DE" gives Success("EUR") and "US" gives
                // Success("USD"). An unrecognized country code makes Currency.getInstance throw,
                // and nothing here catches it.
                var resource = value as Resource
                if (resource !is Failure && resource !is Loading) {
                    if (resource !is Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val countryCode = (resource.value as ContactSuggestion).countryCode
                    val currency = if (countryCode != null) {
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
        }
    }
}
