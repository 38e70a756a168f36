package app.actions3

import app.action3.FlowHelper
import app.airconditioning.StopAirConditioningCall
import app.airconditioning.StopWindowHeatingCall
import app.cache2.ValidityTracker
import app.charging8.ServiceBinding
import app.charging8.VehicleChargeCommand
import app.charging8.VehicleStopCommand
import app.charging9.ChargingProfiles
import app.charging9.ChargingStartEvent
import app.charging9.ChargingStopEvent
import app.climate6.ClimatisationQuickStopType
import app.climate6.StopState
import app.commission.query.ClientConfig
import app.commission.query.FetchOrderedVehicle
import app.commission.query.ObserveCheckPoints
import app.delivery.FlowProvider
import app.enrollment2.ConvertAndCollect
import app.servicebannerstore.ServiceBannerPreferences
import app.di33.DispatchLambda as UserResponseMapper
import app.featureflags.model.FeatureFlag
import app.flow10.BackgroundWorkflow
import app.flow10.Collector
import app.flow10.DataFlowProvider
import app.flow10.SyncWorkflow
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flows.CombinedFlowFactory
import app.garage2.ConvertingSource
import app.license.ServiceCategory
import app.license.ServiceLicense
import app.license.ServiceStatus
import app.license.SubServiceData
import app.modules2.ModuleInitializer as ResponseMapper
import app.notification2.ObserverFlowFactory
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import app.search.GuestUsersFlowProvider
import app.search.PrimaryUserFlowProvider
import app.search.UserFlowProvider
import app.screens2.toResult
import app.ui9.resolveToRoute
import app.ui9.toVehicleOrder
import app.vehicle.capability.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.NotificationSettingDto
import cz.prinenix.api.bff.v1.ShopApi
import cz.prinenix.api.bff.v1.ShopSubscriptionsDto
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_garage.v2.OrderedVehicleDto
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.withLock

/**
 * The arms of [DispatchSuspendLambda] that its callers build, each written from the caller that builds it (the
 * caller, or the object it hands over, is [captured]). The original file (app/actions3/DispatchSuspendLambda.kt,
 * left out of the build) read its arms' objects as classes that exist nowhere (SessionStartup's quickStopSettings,
 * WindowHeatingStopper, WelviViaProvider, ChargingProfilesProvider, ServiceBannerFlowProvider, ...) and had no
 * Function3 form for its Java callers. Every arm is a transform/transformLatest/flatMapLatest step
 * `(collector, value, continuation)` over the caller's results: a success runs the arm's request, any other result
 * (an error, loading) is passed on as it is.
 *
 * - 0 SessionStartup: stops the air conditioning (fire-and-forget marks the pending Stop), 1 ResourceStartup: stops
 *   the window heating;
 * - 2 StreamProvider's ServiceBinding: the charging certificates; 3 DataFlowProvider: the charging history;
 *   4 Collector: the charging profiles (each stored in the caller's profile repository);
 * - 5 SyncWorkflow / 6 BackgroundWorkflow: start / stop charging;
 * - 9, 10, 11 the user flow providers: the car's guest users count (UserFlowProvider, whose SessionUserCollector
 *   stores it as the count GuestUsersCountValidator reads), its guest users (GuestUsersFlowProvider, whose
 *   ResultCountLambda stores the list GuestUsersValidator reads, and their number as the count), its primary user;
 * - 13 ObserverFlowFactory: the car's notification settings for the push token;
 * - 17 FlowFactory's ClientConfig: the ordered vehicle of the selected commission;
 * - 18 CombinedFlowFactory: the stored ordered vehicle of the selected commission (its input the commission itself);
 * - 19 app.delivery.FlowProvider: the car's shop subscriptions (licences);
 * - 12 ConvertAndCollect (the banner's store, its SpinService, and the selected car): the service partner banner's
 *   stamp of the car as it changes, "-1" while none is stored (its input the car itself).
 *
 * Any other kind throws.
 */
@Suppress("UNCHECKED_CAST")
class DispatchSuspendLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /** The Function3 form, `(collector, value, continuation)`. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (suspend { run(p1 as FlowCollector<Any?>, p2) }).startCoroutineUninterceptedOrReturn(p3 as Continuation<Any?>)

    private suspend fun run(collector: FlowCollector<Any?>, input: Any?) {
        if (caseId == 18) return storedOrder(collector, captured as CombinedFlowFactory, input as CommissionId)
        if (caseId == 12) return serviceBanner(collector, captured as ConvertAndCollect, input)
        // A failed or loading result is passed on as it is; only a success runs the arm's request.
        if (input !is SuccessResult<*>) {
            collector.emit(input)
            return
        }
        val value = input.value
        val flow: Flow<Any?> = when (caseId) {
            0 -> stopAirConditioning(captured as SessionStartup, value as DeliveredVehicle)
            1 -> {
                // Same shape as the air conditioning stop, with no gate and no event.
                val repository = (captured as ResourceStartup).accountSource
                repository.api.call(StopWindowHeatingCall(repository, (value as DeliveredVehicle).vin.value)::invoke)
            }
            2 -> {
                val binding = captured as ServiceBinding
                val vin = (value as Vin).value
                binding.store.callMapped({ (binding.settings.loadNext() as GarriVia).getCertificates(vin) }, ResponseMapper(14), null)
            }
            3 -> {
                val binding = (captured as DataFlowProvider).binding
                val vin = (value as DeliveredVehicle).vin.value
                binding.store.callMapped({ (binding.settings.loadNext() as GarriVia).getWelviVia(vin) }, ResponseMapper(17), null)
            }
            4 -> chargingProfiles(captured as Collector, value as DeliveredVehicle)
            5 -> {
                val workflow = captured as SyncWorkflow
                // The start is recorded before the charge command runs, as in the stop arm below.
                workflow.startTracker.recordStart(ChargingStartEvent.INSTANCE)
                workflow.binding.store.call(VehicleChargeCommand(workflow.binding, (value as DeliveredVehicle).vin.value)::execute)
            }
            6 -> {
                val workflow = captured as BackgroundWorkflow
                workflow.startTracker.recordStart(ChargingStopEvent.INSTANCE)
                workflow.binding.store.call(VehicleStopCommand(workflow.binding, (value as DeliveredVehicle).vin.value)::execute)
            }
            9 -> {
                val source = (captured as UserFlowProvider).repository as ConvertingSource
                val vin = (value as Vin).value
                source.source.callMapped({ (source.converter.loadNext() as GarageApi).getVehicleGuestUsersCount(vin) }, UserResponseMapper(25), null)
            }
            10 -> {
                val source = (captured as GuestUsersFlowProvider).repository as ConvertingSource
                val vin = (value as Vin).value
                source.source.callMapped({ (source.converter.loadNext() as GarageApi).getVehicleGuestUsers(vin) }, UserResponseMapper(24), null)
            }
            11 -> {
                val source = (captured as PrimaryUserFlowProvider).repository as ConvertingSource
                val vin = (value as Vin).value
                source.source.callMapped({ (source.converter.loadNext() as GarageApi).getVehiclePrimaryUser(vin) }, UserResponseMapper(26), null)
            }
            13 -> notificationSettings(captured as ObserverFlowFactory, value as Vin)
            17 -> {
                val config = captured as ClientConfig
                val commissionId = (value as CommissionId).value
                config.client.callMapped(FetchOrderedVehicle(config, commissionId, null), { (it as OrderedVehicleDto).toVehicleOrder() }, null)
            }
            19 -> {
                val pairing = (captured as FlowProvider).repository
                val vin = (value as Vin).value
                pairing.vehicle.callMapped({ (pairing.credentials.loadNext() as ShopApi).getShopSubscriptions(vin) }, ::shopSubscriptions, null)
            }
            else -> throw IllegalStateException("DispatchSuspendLambda arm $caseId left out")
        }
        // emitAll suspends until the chosen flow completes.
        collector.emitAll(flow)
    }

    /**
     * The ordered vehicle of [commission] as the device stores it (ObserveCheckPoints), joined with its renders as
     * OrderedVehicleSync joins them, each change as a success (none stored: an error). Not fetched since the car was
     * chosen (the cache's stamp cleared), it is first fetched and stored by the factory's load (FlowFactory: the
     * selected commission's vehicle, ResolveOrderVehicle storing it), under the cache's lock; a failure is passed on.
     */
    private suspend fun storedOrder(collector: FlowCollector<Any?>, factory: CombinedFlowFactory, commission: CommissionId) {
        val fetcher = factory.fetcher
        fetcher.scope.withLock {
            if (!(fetcher.sessionHandle as ValidityTracker).isValid()) {
                FlowHelper.produce(factory.mapper).collect { if (it is ErrorResult) collector.emit(it) }
            }
        }
        ObserveCheckPoints(fetcher, commission.value)().collect { stored ->
            collector.emit(stored?.resolveToRoute(fetcher.sendOrdered(commission.value)).toResult())
        }
    }

    /** The stored stamp of the service partner banner of the car [selection] (a VIN), each change as a success. */
    private suspend fun serviceBanner(collector: FlowCollector<Any?>, provider: ConvertAndCollect, selection: Any?) {
        val flow: Flow<Any?> = if (selection is Vin) {
            val store = provider.owner as ServiceBannerPreferences
            store.preferences.observeString("service_banner_" + selection.value, (-1L).toString()).map { SuccessResult(it.toLong()) }
        } else {
            flowOf(ErrorResult(IllegalStateException("No vehicle Vin is provided")))
        }
        collector.emitAll(flow)
    }

    private suspend fun stopAirConditioning(startup: SessionStartup, vehicle: DeliveredVehicle): Flow<Any?> {
        // The pending command is marked Stop only when fire-and-forget is enabled; the start record and the
        // stop call happen either way (as the quick start marks Start).
        if (startup.clock.isEnabled(FeatureFlag.FireAndForget)) {
            startup.logger.holder.stateHandle = StopState.Stop
        }
        startup.eventSink.recordStart(ClimatisationQuickStopType.QUICK_STOP)
        val repository = startup.accountSource
        return repository.api.call(StopAirConditioningCall(repository, vehicle.vin.value)::invoke)
    }

    private fun chargingProfiles(collector: Collector, vehicle: DeliveredVehicle): Flow<Any?> {
        // The capability is checked before any request, so vehicles without it never reach the charging profiles
        // service and get an ErrorResult.
        if (!hasCapability(vehicle, CapabilityId.ChargingProfiles)) {
            return flowOf(ErrorResult(Exception("Vehicle is incompatible with charging profiles")))
        }
        val binding = collector.binding
        val vin = vehicle.vin.value
        val profiles = binding.store.callMapped({ (binding.settings.loadNext() as GarriVia).getChargingProfiles(vin) }, ResponseMapper(15), null)
        // The fetched profiles are stored for the vehicle as they arrive: the VIN's profiles row first, which its profile
        // rows point at (as SaveChargingSettingsAction stores them: DaoTask 14 and 15 on the app database's DAO), one store
        // at a time under the repository's mutex (the charging screen's collectors each load them).
        return profiles.onEach { result ->
            if (result is SuccessResult<*>) collector.profiles.storing {
                val loaded = result.value as ChargingProfiles
                val database = org.koin.java.KoinJavaComponent.get<app.loader.Loader>(app.loader.Loader::class.java,
                    app.typeinfo.typeQualifier<cz.beldavik.prinenix.app.main.system.ApplicationDatabase>())
                    .loadFirst<cz.beldavik.prinenix.app.main.system.ApplicationDatabase>()
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val dao = database.getWidgetDao()
                    app.vehicle7.DaoTask(14, dao, vin).call()
                    app.vehicle7.DaoTask(15, dao, app.charging8.ChargingProfilesEntity(vin, loaded.currentProfileId,
                        loaded.nextTimerTime, loaded.carCapturedTimestamp)).call()
                }
                loaded.profiles.forEach { collector.profiles.saveProfile(vin, it) }
            }
        }
    }

    private suspend fun notificationSettings(factory: ObserverFlowFactory, vin: Vin): Flow<Any?> {
        val token = factory.repository.fetchToken()
        // Without a token the settings are not fetched at all; the collector gets a single ErrorResult.
        if (token == null) {
            return flowOf(ErrorResult(IllegalStateException("Cannot fetch notification settings, the Notification Token is missing")))
        }
        val repository = factory.store
        return repository.requestExecutor.callMapped(
            { repository.loadSubscriptionForGarage().getNotificationSettings(token, vin.value) },
            ::notificationSettings,
            null,
        )
    }

    /** The notification settings' mapping (the merged mapper's kind 9, app.di35 ModuleRegistrar.kt). */
    private fun notificationSettings(body: Any?): List<NotificationSetting> =
        (body as NotificationSettingDto).services.mapNotNull { serviceDto ->
            val id = serviceDto.id
            // Services whose id matches no known NotificationSettingId are dropped.
            val type = NotificationSettingId.entries.firstOrNull { it.value == id }
            if (type != null) {
                // The constructor takes email before push.
                NotificationSetting(type, serviceDto.emailNotificationAllowed, serviceDto.pushNotificationAllowed)
            } else {
                null
            }
        }

    /** The shop subscriptions' mapping (the merged mapper's kind 17, app.di38 KoinModuleLambda.kt). */
    private fun shopSubscriptions(body: Any?): List<ServiceLicense> = (body as ShopSubscriptionsDto).run {
        subscriptions.map {
            ServiceLicense(
                name = it.name,
                description = it.description,
                imageUrl = it.imageLink?.let { link -> URL(link) },
                category = when (it.category) {
                    "MOD" -> ServiceCategory.SkodaConnectServices
                    "FOD" -> ServiceCategory.FunctionsOnDemand
                    else -> ServiceCategory.InfotainmentApps
                },
                status = when (it.status) {
                    "NOT_LICENSED" -> ServiceStatus.NotLicensed
                    "EXPIRED" -> ServiceStatus.Expired
                    "PENDING" -> ServiceStatus.Pending
                    "PROLONGABLE" -> ServiceStatus.Prolongable
                    "LICENSED" -> ServiceStatus.Licensed
                    else -> ServiceStatus.Defect
                },
                expireDate = it.expiredAt?.toLocalDate(),
                subServices = it.includedServices.map { subService ->
                    SubServiceData(
                        name = subService.name,
                        description = subService.description,
                    )
                },
                trialPeriod = it.tryForFreePeriod,
                salesNumber = it.salesNumber,
            )
        }
    }
}
