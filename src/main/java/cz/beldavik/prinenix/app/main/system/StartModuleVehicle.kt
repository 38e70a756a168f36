package cz.beldavik.prinenix.app.main.system

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.typeinfo.typeQualifier
import kotlinx.coroutines.runBlocking
import org.koin.dsl.bind
import cz.prinenix.api.bff.v1.TripStatisticsApi
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi
import cz.prinenix.api.bff_garage.v2.GarageApi
import org.koin.ext.getFullName
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

/**
 * The launch's definitions of the vehicle helper: the vehicle, booking, climate, charging and licence screens' hosts,
 * stores and sources that no loaded module registers.
 */
val startModuleVehicle = module {
    // The navigator as the enrollment, climate, booking, backup, fuel, reader, flow, licence and test-drive actions
    // hold it: the app's navigator (a single of a loaded module), which implements each and which the actions cast to.
    single<aircon.BraveLinState> { get<app.flags3.Navigator>() }
    single<app.booking.BookingNavigator> { get<app.flags3.Navigator>() }
    single<app.vehicle.backup.BackupHost> { get<app.flags3.Navigator>() }
    single<app.flow15.PreferenceMarker> { get<app.flags3.Navigator>() }
    single<app.vehicle5.ReaderContext> { get<app.flags3.Navigator>() }
    single<app.flows.ActionTarget> { get<app.flags3.Navigator>() }
    single<app.licenses.Commission> { get<app.flags3.Navigator>() }
    single<testdrive.TestDriveHost> { get<app.flags3.Navigator>() }
    single<app.power.KeyStatus> { get<app.flags3.Navigator>() }

    // The fuel and trip statistics suppliers' stores: the trip statistics repository and the fuel price cache, the
    // singles of app.koin2.KoinModuleLambda kind 10 that the suppliers cast back to.
    single<app.flow15.TripStatisticsSource> { get<app.charging10.TripStatisticsRepository>() }
    single<app.flow15.CarStatusRepository> { get<app.charging10.ChargingSessionCache>() }
    factory { app.flow15.AccountSupplier(get()) }
    factory { app.flow15.ConfigSupplier(get()) }
    factory { app.flow15.LoadSupplier(get(), get(), get()) }
    // The trip statistics' requester and loader (TripStatisticsCall loads TripStatisticsApi through it).
    factory { app.charging10.CostPairHolder(get(), get(named(TripStatisticsApi::class.getFullName() + "null"))) }

    // The vehicle services backup actions' state owner: the device state holder (a single of app.di.modules5), which
    // they cast back to.
    single<app.vehicle.backup.BackupState> { get<app.viewmodel.DeviceStateHolder>() }

    // The licence list source: one licence list mapper for the app, so that the licence the selector picks (its
    // cache) is the one the licence detail reads.
    single<app.licenses.CommissionSpec> { get<app.bookinglist.BookingListMapper>() }
    // The consent sources of the licence layer that the consent view models take: di7 ModuleFactories' kinds 11, 14,
    // 18 and 19, which no module registers.
    factory<app.licenses.BraveLinViewModel>(definition = app.di7.ModuleFactories(11) as Definition<app.licenses.BraveLinViewModel>)
    factory<app.licenses.BatteryHolder>(definition = app.di7.ModuleFactories(14) as Definition<app.licenses.BatteryHolder>)
    factory<app.licenses.LicenseListCache>(definition = app.di7.ModuleFactories(18) as Definition<app.licenses.LicenseListCache>)
    factory<app.licenses.CustomDriveAvailability>(definition = app.di7.ModuleFactories(8) as Definition<app.licenses.CustomDriveAvailability>)
    factory<app.licenses.StandStillStatus>(definition = app.di7.ModuleFactories(19) as Definition<app.licenses.StandStillStatus>)

    // The charging table's Room handles: from the loader of the database's charging DAOs (ChargingDaos' qualifier).
    single<app.database.ChargingRemoteSource> {
        val loader = get<app.loader.Loader>(named(app.charging8.ChargingDaos::class.getFullName() + "null"))
        app.database.ChargingRemoteSource { loader.loadNext() }
    }
    // The charging repository's sync state: di39 FactoryDefinition's kind 21, which no module registers.
    factory<app.sync.SyncController>(definition = app.di39.FactoryDefinition(2, 21) as Definition<app.sync.SyncController>)
    // Its key and handle (and the log builders'): the runtime and context providers (app.diagnostics, factories of
    // app.di.modules5), which implement them and which their users cast back to.
    factory<app.sync.SyncKey> { get<app.diagnostics.RuntimeProvider>() }
    factory<app.sync.SyncHandle> { get<app.diagnostics.ContextProvider>() }
    // The charging inbox's repository: di18 DefinitionFactory's kind 25, which no module registers.
    factory<charging.ThemeRepository>(definition = app.di18.DefinitionFactory(2, 25) as Definition<charging.ThemeRepository>)

    // The call-service numbers' source: the call services data repository (a single of di3.ServiceDefinitions).
    single<app.lookup.LookupSource> { get<callservices.CallServicesDataRepository>() }

    // The pairs of the API requester and an API's loader (the loader qualified by the API the pair's users load).
    factory { app.vehicle7.RenderSettings(get(), get(named(VehicleMaintenanceApi::class.getFullName() + "null"))) }
    factory { app.maintenance.ScreenDependencies(get(), get(named(VehicleMaintenanceApi::class.getFullName() + "null"))) }
    factory { teldatro.ResultStore(get(named(VehicleMaintenanceApi::class.getFullName() + "null"))) }
    factory { app.lanrotix.ServiceBinding(get(), get(named(MapsApi::class.getFullName() + "null"))) }
    factory { belrozo.ServiceBundle(get(), get(named(AirConditioningApi::class.getFullName() + "null"))) }
    factory { solbevo.data.ResultPair(get(), get(named(AirConditioningApi::class.getFullName() + "null"))) }
    // The recent places of the map search: over the loader of their DAO (as di34's kind 18 builds it). One for the app:
    // its favourite being added or replaced, set by the favourites' list, is read by the place search.
    single { app.lanrotix.LanroTixRepository(get(named(app.lanrotix.LanroTixDaoImpl::class.getFullName() + "null"))) }

    // The vehicle name holder that the holder read and reset actions share (di41's kind 10): one for the app.
    single { app.vehicle7.NamedHolder() }
    // The notification channel spec that NotificationChannels takes.
    single { app.service2.ChannelSpec() }
    // The service detail's action factory: di14's kind 2, which no module registers.
    factory<app.servicedetail.ServiceActionFactory>(definition = app.di14.EventData(2, 2) as Definition<app.servicedetail.ServiceActionFactory>)

    // The ventilation's stored status and timers: over the loaders of the air conditioning's timer relations, status
    // and ventilation timer DAOs (the DAOs it casts each loader's value to). One for the app, as its mutex and
    // updating state serialize the writes.
    single {
        solbevo.data.VentilationStatusRepository(
            get(named(solbevo.data.TimerRelationLoader::class.getFullName() + "null")),
            get(named(solbevo.data.StatusDao::class.getFullName() + "null")),
            get(named(solbevo.data.TimerDao::class.getFullName() + "null")),
            get(),
        )
    }
    // The auxiliary heating's stored status and timers: its DAOs over the app's database, opened on first use (the
    // database opens once through its suspending loader); its cache validity its own. One for the app (its mutex).
    single {
        val loader = get<app.loader.Loader>(typeQualifier<ApplicationDatabase>())
        val database = lazy { runBlocking { loader.loadFirst<ApplicationDatabase>() } }
        belrozo.BelroZoRepository(
            lazy { belrozo.BelroZoDao(database.value) },
            lazy { belrozo.BelroZoStatusDao(database.value) },
            lazy { database.value.getAuxHeatingDao() },
            app.cache2.ValidityTracker(app.cache2.ValidityTracker.DEFAULT_VALIDITY),
        )
    }

    // The vehicle status widget's mapper that VehicleStatusSupplier maps the session's values with: the app's one.
    factory { app.billing.session.VehicleStatusMapper.mapper }

    // The test-drive request form (app.booking3): the draft its steps read and update, one for the app so that every
    // step sees the same draft (di26's default arm builds it over the app context); its data source over the test
    // drive API's loader (as session4's DispatchLambda 28 builds it); and di26's kind 17, which app.di25 leaves out.
    single<app.booking3.ObstacleArea> { app.services2.TripStore(get()) }
    factory<app.booking3.ViewModelHost> { app.services2.TripDataSource(get(), get(named(TestDriveApi::class.getFullName() + "null"))) }
    factory<app.booking3.ValidityCollector>(definition = app.di26.DefinitionFactory(2, 17) as Definition<app.booking3.ValidityCollector>)

    // The charging profiles' local store: the Room DAOs of its tables over the app's database, opened on first use;
    // its cache validity its own. One for the app (its mutex).
    single {
        val loader = get<app.loader.Loader>(typeQualifier<ApplicationDatabase>())
        val database = lazy { runBlocking { loader.loadFirst<ApplicationDatabase>() } }
        app.charging8.QuadaRiaRepository(
            javax.inject.Provider { app.charging8.QuadaRiaProfileRoomDao(database.value) },
            javax.inject.Provider { app.charging8.QuadaRiaChargingTimeRoomDao(database.value) },
            javax.inject.Provider { app.charging8.QuadaRiaTimerRoomDao(database.value) },
            javax.inject.Provider { app.charging8.QuadaRiaQueryRoomDao(database.value) },
            get(),
            app.cache2.ValidityTracker(app.cache2.ValidityTracker.DEFAULT_VALIDITY),
        )
    }

    // The ordered vehicle's requester and garage API loader (FetchOrderedVehicle loads GarageApi through it), as di34's
    // default arm builds it.
    factory { app.commission.query.ClientConfig(get(), get(named(GarageApi::class.getFullName() + "null"))) }
    // The VAS enrollment and session APIs that the enrollment services take: di20 KoinDefinition's kinds 14 and 15
    // (over the VAS Retrofit), which no module registers.
    factory<cz.prinenix.api.vas.EnrollmentApi>(definition = app.di20.KoinDefinition(14) as Definition<cz.prinenix.api.vas.EnrollmentApi>)
    factory<cz.prinenix.api.vas.SessionApi>(definition = app.di20.KoinDefinition(15) as Definition<cz.prinenix.api.vas.SessionApi>)

    // The departure timers' flow that the vehicle state loader takes (di12's kinds 10, 8 and 5, which no module
    // registers), over the departure plans' store as their host (its users cast the host to it) and the departure
    // API's requester and loader (the departure timer updates load VehicleAutomatizationApi through it).
    factory { app.departures.DepartureFlowProvider(get()) }
    factory { app.departures.DepartureInitializer(get(), get(), get()) }
    factory { app.departures.DepartureFlowUseCase(get(), get(), get()) }
    // The store: the departure timer, plan and charging time DAOs' loaders, its own cache validity and the database's
    // transactions; one for the app (its mutex).
    single {
        val loader = get<app.loader.Loader>(typeQualifier<ApplicationDatabase>())
        app.departure.DeparturePlanRepository(
            get(typeQualifier<app.departure.DepartureTimerDao>()),
            get(typeQualifier<app.departure.DeparturePlanDao>()),
            get(typeQualifier<app.departure.DepartureChargingTimeDao>()),
            app.cache2.ValidityTracker(app.cache2.ValidityTracker.DEFAULT_VALIDITY),
            app.transaction.TransactionRunner(runBlocking { loader.loadFirst<ApplicationDatabase>() }),
        )
    } bind app.departures.DepartureHost::class
    factory { app.departure.RequestPair(get(), get(named(cz.prinenix.api.bff.v1.VehicleAutomatizationApi::class.getFullName() + "null"))) }

    // Classes that no module registers, from their constructors.
    factory { app.climate2.LoadFlowFactory(get()) }
    factory { app.lock.VehicleStatusRepository(get(), get(), get(), get()) }
    // The service data's refresh requests: one for the app, so that the VINs the partner updater asks for reach the
    // service detail that reloads them.
    single { app.enrollment2.CommissionSpec(get()) }
    factory { app.mapscreen.FlowProvider(get()) }
    factory { app.mapscreen.CombinedFlowProvider(get(), get(), get()) }
    factory { app.mapscreen.StationsSupplier(get(), get(), get(), get()) }
    // The driving range's requester and loader (di41's kind 2): VehicleStatusApi's loader.
    factory { app.fuel.level.VehicleBinding(get(), get(named(cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi::class.getFullName() + "null"))) }
    // The range's stored data (di41's kind 1): over the loader of its DAO holder. One for the app.
    single {
        app.fuel.level.RangeIceRepository(get<app.loader.Loader>(named(app.fuel.level.RangeIceDatabaseHolder::class.getFullName() + "null")), get<app.cache2.AppContext>())
    }
    factory { aircon.AirConditionStarter(get(), get()) }
    factory { app.vehicle.enrollment.EnrollmentServices(get(), get(), get()) }
    factory { app.flows.LoadVehicleAction(get()) }
    factory { app.flows.FlowFactory(get(), get(), get(), get()) }
    // As di34's kind 27 builds it: every SuspendCallback is told of the submitted order.
    factory { app.flows.SubmitOrderAction(get(), get(), get(), get<app.flows.ResetAction>(), getAll<callbacks.SuspendCallback>()) }
    factory { app.flow6.SourceLoadAction(get(), get(), get()) }
}
