package cz.beldavik.prinenix.app.main.system

import aircon.OpenSeatHeatingSettingsAction
import app.account.AllBadgesViewModel
import app.account.BadgeCategoryViewModel
import app.account.BadgeCountViewModel
import app.account.BadgeDetailViewModel
import app.account.BadgeGroupViewModel
import app.account.BadgeListViewModel
import app.account.BadgeOverviewViewModel
import app.account.BadgeScreenViewModel
import app.account.BadgeSummaryViewModel
import app.account.ChallengeViewModel
import app.account.ChallengesViewModel
import app.account.DialogHolder
import app.account.PointsViewModel
import app.account.ReferralViewModel
import app.account.RewardDetailViewModel
import app.account2.CameraSource
import app.booking2.AppointmentViewModel
import app.charging.ui2.ForecastViewModel
import app.charging.ui2.ItemsViewModel
import app.charging.ui2.SettingsViewModel
import app.charging.ui2.TemperatureLabelViewModel
import app.charging.ui2.TemperatureViewModel
import app.charging4.ChargingScreenViewModel
import app.charging4.ChargingViewModel
import app.climate4.ClimateViewModel
import app.climate4.SettingsViewModel as Climate4SettingsViewModel
import app.contact.ContactFormViewModel
import app.contact.DealerViewModel
import app.contact.VideoPlayerViewModel
import app.departures.DepartureEventProvider
import app.departures.DepartureJobProvider
import app.departures.DepartureLoadUseCase
import app.departures.DepartureRepositoryFacade
import app.departures.DepartureStreamUseCase
import app.departures.DepartureTimerTracker
import app.departures.DepartureTimersUpdater
import app.departures.PlannerEventDispatcher
import app.departures.PlannerTemperatureTracker
import app.departures.PlannerTracker
import app.howto.HowToVideosViewModel
import app.loyalty.ProfileUseCase
import app.parking.ui.QrScannerViewModel
import app.payment.summary.SummaryValueGetter
import app.permission2.PermissionViewModel
import app.route.importer.RouteRepository
import app.userprofile.ClearTokenAction
import app.userprofile.SelectionTracker
import app.valvaria.RouteEditorViewModel
import app.vehicle.health.WarningsViewModel
import app.vehicle9.EnrollmentViewModel
import confirmation.ConfirmationViewModel
import dealer.state.ProfileViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import parking.ParkingPaymentViewModel

/**
 * The screens' view models (koinViewModel) that no loaded module registers: a new instance per screen, as the other
 * view models. Where a dispatcher that the build holds has the view model's arm, its arm is registered; where the
 * arm is in a dispatcher left out of the build, its constructor call is copied here with the types the arm resolves;
 * else the view model is built from its constructor, each argument resolved by its type (as the dispatchers' untyped
 * scope.get() arms do).
 */
val startModuleViewModels = module {
    // Settings: the profile settings (di21 ServiceFactory 20) and the language settings (28, over 26's repository)
    viewModel(definition = app.di21.ServiceFactory(2, 20) as Definition<account.profile.SettingsViewModel>)
    viewModel(definition = app.di21.ServiceFactory(2, 28) as Definition<app.viewmodel4.SettingsViewModel>)
    factory(definition = app.di21.ServiceFactory(2, 26) as Definition<app.reader.ReaderSettingsRepository>)

    // Charging: di18 DefinitionFactory2 13, 1 and 6 (left out of the build)
    viewModel {
        app.charging4.LoadingViewModel(get<app.action3.ListenerInvoker>(), get<app.flow10.SyncProvider>(), get<app.resources.StringResource>(), get<app.flow10.DataFlowProvider>())
    }
    viewModel {
        app.charging4.LocaleAwareViewModel(get<app.action3.ListenerInvoker>(), get<app.deeplink.StringUpdateHandler>(), get<app.deeplink.LookupHandler>(), get<app.net.request.UrlRequestInvoker>())
    }
    viewModel { app.charging4.ProfileViewModel(get<app.action3.ListenerInvoker>()) }
    viewModelOf(::ChargingScreenViewModel)
    viewModelOf(::ChargingViewModel)

    // Climate: the climate screen and the car seats (CarSeatsViewModel)
    viewModelOf(::Climate4SettingsViewModel)
    viewModelOf(::ClimateViewModel)

    // Departure planner: di12 ModuleDefinitions 18 (built) and 14, 16, 17, 19 (left out; their arms resolve the
    // constructors' types)
    viewModel(definition = app.di12.ModuleDefinitions(2, 18) as Definition<app.charging.ui2.DepartureTimersViewModel>)
    viewModelOf(::TemperatureViewModel)
    viewModelOf(::SettingsViewModel)
    viewModelOf(::ForecastViewModel)
    viewModelOf(::TemperatureLabelViewModel)
    // The planner's timers (di12 ModuleDefinitions 15, left out), with their tracker and save results (0, 11)
    viewModelOf(::ItemsViewModel)
    factoryOf(::DepartureTimerTracker)
    factoryOf(::DepartureTimersUpdater)

    // The ordered car's to-dos: their card (di12 ModuleDefinitions 24, left out) with its action (20) and their detail
    // (25), from their constructors
    factory { app.action4.VehicleTodoDetailAction(get()) }
    viewModel { app.ui.session.SessionStore(get()) }
    viewModel { app.ui.session.SessionViewModel(get(), get(), get(), get(), get(), get()) }

    // Loyalty and badges: config3 FactoryDispatcher's arms (a file outside the build) resolve every argument by the
    // constructor's type; the profile header's DialogHolder is config3 DefinitionFactory2's default arm
    viewModelOf(::AllBadgesViewModel)
    viewModelOf(::BadgeCategoryViewModel)
    viewModelOf(::BadgeCountViewModel)
    viewModelOf(::BadgeDetailViewModel)
    viewModelOf(::BadgeGroupViewModel)
    viewModelOf(::BadgeListViewModel)
    viewModel { BadgeScreenViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModelOf(::BadgeSummaryViewModel)
    viewModelOf(::ChallengeViewModel)
    viewModelOf(::ChallengesViewModel)
    viewModelOf(::DialogHolder)
    viewModelOf(::PointsViewModel)
    viewModelOf(::ReferralViewModel)
    // the loyalty program's overview (LoyaltyProgramViewModel; config3 FactoryDispatcher 8)
    viewModelOf(::BadgeOverviewViewModel)
    viewModelOf(::RewardDetailViewModel)
    // the loyalty consent and product list (di15 DefinitionFactory 2 and 10)
    viewModel(definition = app.di15.DefinitionFactory(2, 2) as Definition<app.loyalty.ui.ConsentViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 10) as Definition<app.loyalty.ui.ListViewModel>)

    // Services and payment (di15 DefinitionFactory 8, 7, 9, 3, 6)
    viewModel(definition = app.di15.DefinitionFactory(2, 8) as Definition<app.payment.viewmodel.PaymentStateViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 7) as Definition<app.payment.viewmodel.SessionViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 9) as Definition<app.services.SessionViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 3) as Definition<app.tariff2.ScreenModel>)
    // the Zensania screen (route zensania, the map's explore)
    viewModel { app.ui9.ZensaniaViewModel(get(), get(), get(), get()) }
    viewModel(definition = app.di15.DefinitionFactory(2, 6) as Definition<app.ui.viewmodel.ContentViewModel>)
    // the data services screen (di15 DefinitionFactory 5)
    viewModel(definition = app.di15.DefinitionFactory(2, 5) as Definition<app.ui.viewmodel.VehicleViewModel>)
    viewModelOf(::AppointmentViewModel)

    // Parking: di5 ModuleDefinition 13 and 14 (left out of the build)
    viewModel {
        app.parking3.FilterViewModel(get(), get<app.action3.ListenerInvoker>(), get<app.places.ResetStateAction>(), get<app.places.ClearStateAction>(), get<app.resources.StringResource>())
    }
    viewModel { app.parking3.ParkingViewModel(get(), get<app.places.MapChargingFilterAction>()) }
    viewModelOf(::QrScannerViewModel)
    viewModelOf(::ParkingPaymentViewModel)

    // Maps and places: the chips (di34 ModuleDefinitionLambda 14) and the POI change tracker (config15 25, left out)
    viewModel(definition = app.di34.ModuleDefinitionLambda(14) as Definition<app.places3.ChipsViewModel>)
    viewModel { app.poi.ChangeTracker(get<app.action3.ListenerInvoker>(), get<map.poi.SaveCoordinator>()) }
    viewModelOf(::RouteEditorViewModel)
    // Each map's (the maps tab's and the POI picker's) POI view models under their class name plus the map's name, as
    // the screens ask for them (koinViewModel(named(X::class.simpleName + key))) and app.di40 ScopedDefinitionFactory
    // builds them for the map's PoiScope (outside the build): the places list (5), the pay-to-fuel section (4) and the
    // POI detail (0), over the map's selected POI (12: StateProvider; 15: SelectedPoiRefresher) under its name; the
    // map overlay (one per key); the maps tab's sort row (app.parking3.PaymentViewModel, di5 ScopedFactories 0: its
    // filter source under the map's name)
    listOf("maps_section_map", "poi_picker_map").forEach { mapName ->
        val mapQualifier = named(mapName)
        factory(mapQualifier) { map.poi.StateProvider(get<map.poi.StateHolder>(mapQualifier)) }
        factory(mapQualifier) { map.poi.SelectedPoiRefresher(get<map.poi.PoiSelectionUseCase>(mapQualifier), get<map.poi.StateHolder>(mapQualifier)) }
        viewModel(named(app.poi.PlacesViewModel::class.simpleName + mapName)) {
            app.poi.PlacesViewModel(get(mapQualifier), get(), get(), get(), get(), get(), get())
        }
        viewModel(named(app.poi.PayToFuelGate::class.simpleName + mapName)) {
            app.poi.PayToFuelGate(get(mapQualifier), get(), get(), get(), get())
        }
        viewModel(named(app.poi.PoiDetailViewModel::class.simpleName + mapName)) {
            app.poi.PoiDetailViewModel(
                get(), get(), get(), get(), get(mapQualifier), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(mapQualifier), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        viewModel(named(app.overlay.MapOverlayViewModel::class.simpleName + mapName)) { app.overlay.MapOverlayViewModel() }
        // The gas station sheet (app.ui9 SupportScreen; ScopedDefinitionFactory 9) over the map's selected place and
        // navigation events
        viewModel(named(app.poi.PoiDetailsMapper::class.simpleName + mapName)) {
            app.poi.PoiDetailsMapper(get(), get(mapQualifier), get(), get(), get(mapQualifier), get())
        }
        factory<map.poi.NavigationEvents>(mapQualifier) { app.actions.ContactActions(get(), get(), get(), get()) }
    }
    viewModel(named(app.parking3.PaymentViewModel::class.simpleName + "maps_section_map")) {
        app.parking3.PaymentViewModel(get(named("maps_section_map")), get(), get(), get())
    }
    // The maps tab's service partner sheet (app.actions.showPartnerRoute("maps_section_map")): di34
    // ModuleDefinitionLambda 12 under the name the sheet asks for, over the map's navigation events (ContactActions, as
    // app.di40 ScopedDefinitionFactory 8 builds them, outside the build)
    viewModel(named(app.poi.PoiDetailsRepository::class.simpleName + "maps_section_map"),
        definition = app.di34.ModuleDefinitionLambda(12) as Definition<app.poi.PoiDetailsRepository>)

    // The rest
    viewModel(definition = app.di4.ViewModelFactory(3) as Definition<app.backup.BackupViewModel2>)
    viewModel(definition = app.di34.DependencyDefinitions(2, 19) as Definition<app.biometric.FilterViewModel>)
    // di32 DefinitionLambda 25, 18, 20 (left out of the build)
    viewModel { app.action6.ActionWrapper(get<app.vehicle.coroutines.LastVersionChecker>()) }
    viewModel { app.feature.report.TripDetailsState(get<app.certificate2.VehicleDetailsAction>()) }
    viewModel {
        app.feature.report.TripListViewModel(get<app.action3.ListenerInvoker>(), get<app.flows.CombinedFlowFactory>(), get<app.flows.FlowFactory>(), get<app.resources.StringResource>(), get<app.genx.mapping.GetUnitPreference>(), get<app.mapping2.OverviewPresenter>(), get<app.mapping2.DetailPresenter>(), get<app.action5.ActionExecutor>())
    }
    // config10 ModuleDefinition 8 and definitions4 ModuleDefinition 9 (left out of the build)
    viewModelOf(::EnrollmentViewModel)
    viewModel {
        app.velmetro.viewmodel.VelmetroViewModel(get<app.action3.ListenerInvoker>(), get<app.resources.StringResource>(), get<app.genx.mapping.SaveToggle>(), get<app.account2.ScopedEmitAction>(), get<app.genx.mapping.ReminderUseCase>(), get<app.flow6.DealerStatusChecker>(), get<app.account2.SessionFactoryAction>(), get<app.action5.ActionExecutor>(), get<app.events.EventHandler>(), get<activation.ActivationTrigger>(), get<app.data.RequestHandler>(), get<app.action5.ActionResolver>())
    }
    // di34 ModuleDefinitionLambda's car state banner (left out of the built arms)
    viewModel {
        banner.CarStateViewModel(get<app.resources.StringResource>(), get<app.enrollment2.CloseSessionAction>(), get<app.enrollment2.StateGetter>(), get<app.enrollment2.EnrollmentStatusAction>(), get<app.enrollment2.EnrollmentQrIntroAction>(), get<app.enrollment2.ConvertAndCollect>(), get<app.enrollment2.EnrollmentCodeAction>(), get<app.enrollment2.SearchServiceAction>())
    }
    // the discover news feed (DiscoverNewsItemsViewModel; di18 DefinitionFactory2 21, left out)
    viewModel {
        app.charging5.FeedViewModel(get<app.velmetro.flow.ValidationFlow>(), get<app.velmetro.flow.SessionCleanupLoader>(), get<app.velmetro.flow.ElapsedDaysMapper>(), get<app.flow5.ExperimentFlags>(), get<app.flow5.RemoteConfig>(), get<app.action3.ListenerInvoker>(), get<app.resources.StringResource>(), get<app.ui.state.NavigationState>(), get<app.ui.state.UiStateStore>(), get<app.auth.AuthHolder>(), get<app.userprofile.ObserveValidityAction>(), get())
    }
    viewModelOf(::ContactFormViewModel)
    // The test drive's dealer choice (no arm builds it): its reset handler, a SuspendHandler<Unit, *> that runs before
    // the dealer list reloads, assumed the test drive's LocaleUpdater (the one such handler of the test drive's steps
    // beside the date/time checks; app.di25 SwitchLambda 3 registers it with the dealers' StateCollector and
    // QuerySearcher); the rest by their types
    viewModel { DealerViewModel(get(), get(), get(), get(), get<app.booking3.LocaleUpdater>(), get(), get(), get(), get()) }
    // The test drive's video (session4 DispatchLambda 27, outside the build): its player's repository and media source
    // setter under the test drive player's name (app.di27 TestDriveDefaults.testDrivePlayer), as di2 ScopedFactory
    // kinds 1 and 4 build them over the feature's player (PlayerDataSource, one for the feature)
    val testDrivePlayer = named(app.di27.TestDriveDefaults.testDrivePlayer.name)
    single(testDrivePlayer) { datasource.PlayerDataSource() }
    factory(testDrivePlayer, definition = di2.ScopedFactory(app.di27.TestDriveDefaults.testDrivePlayer, 1) as Definition<player.PlayerRepository>)
    factory(testDrivePlayer, definition = di2.ScopedFactory(app.di27.TestDriveDefaults.testDrivePlayer, 4) as Definition<player.PlayerMediaSourceSetter>)
    viewModel { VideoPlayerViewModel(get(testDrivePlayer), get(testDrivePlayer), get(), get()) }
    viewModelOf(::HowToVideosViewModel)
    viewModelOf(::PermissionViewModel)
    viewModelOf(::WarningsViewModel)
    viewModelOf(::ConfirmationViewModel)
    viewModelOf(::ProfileViewModel)
    // The QuadaRia onboarding (QuadaRiaScreens: parametersOf(its pages, its screen id)): assumption: its page count is
    // the number of pages passed and its onboarding key the screen id.
    viewModel { p -> app.onboarding3.OnboardingViewModel(get(), (p.values[0] as List<*>?)?.size ?: 0, p.values[1] as String) }

    // What the view models above take that no loaded module registers: the built dispatchers' arms where the build
    // holds them, else the left-out arms' constructor calls (their types), else the constructor.
    // The profile settings' sign-out parts (di12 ModuleDefinitions 26, 27: left out) and the language getter (di15 25)
    factoryOf(::ClearTokenAction)
    factoryOf(::SelectionTracker)
    factory(definition = app.di15.DefinitionFactory(2, 25) as Definition<app.locale.LocaleStateGetter>)

    // The reward screens' events, one for the app: posted through SettingsViewModel, followed through MapViewModel
    single { app.loyalty.RewardEvents() }

    // The loyalty program's use cases: config3 DefinitionFactory and DefinitionFactory2, definitions3 ModuleDefinition
    factory(definition = app.config3.DefinitionFactory(0) as Definition<app.loyalty.SettingsViewModel>)
    factory(definition = app.config3.DefinitionFactory(1) as Definition<app.loyalty.MapViewModel>)
    factory(definition = app.config3.DefinitionFactory(6) as Definition<app.loyalty.FavoritesViewModel>)
    factory(definition = app.config3.DefinitionFactory(8) as Definition<app.loyalty.PointsLoader>)
    factory(definition = app.config3.DefinitionFactory(13) as Definition<app.loyalty.ThemeViewModel>)
    factory(definition = app.config3.DefinitionFactory(26) as Definition<app.loyalty.UserSyncWorker>)
    factory(definition = app.config3.DefinitionFactory(28) as Definition<app.loyalty.NavigationViewModel>)
    factory(definition = app.config3.DefinitionFactory2(5) as Definition<app.loyalty.ReaderViewModel>)
    factory(definition = app.config3.DefinitionFactory2(6) as Definition<app.loyalty.FeedUseCase>)
    factory(definition = app.config3.DefinitionFactory2(10) as Definition<app.loyalty.TagUseCase2>)
    factory(definition = app.config3.DefinitionFactory2(11) as Definition<app.loyalty.DownloadUseCase>)
    factory(definition = app.config3.DefinitionFactory2(12) as Definition<app.loyalty.BookmarkUseCase>)
    factory(definition = app.config3.DefinitionFactory2(13) as Definition<app.loyalty.CategoryUseCase>)
    factory(definition = app.config3.DefinitionFactory2(14) as Definition<app.loyalty.ExportUseCase>)
    factory(definition = app.config3.DefinitionFactory2(15) as Definition<app.loyalty.HistoryUseCase>)
    factory(definition = app.config3.DefinitionFactory2(16) as Definition<app.loyalty.BookmarkViewModel>)
    // the badge store (27: the ResetController that the badges' loads read as BookmarkRepository): one for the app
    single<app.loyalty.BookmarkRepository>(definition = app.config3.DefinitionFactory2(27) as Definition<app.session3.ResetController>)
    factory(definition = app.di.definitions3.ModuleDefinition(23) as Definition<app.loyalty.Transformer>)
    factory(definition = app.di.definitions3.ModuleDefinition(27) as Definition<app.loyalty.Formatter>)
    factory(definition = app.di.definitions3.ModuleDefinition(28) as Definition<app.loyalty.Translator>)
    factory { app.loyalty.Resolver(get()) }
    factory(definition = app.config3.DefinitionFactory(22) as Definition<app.loyalty.PlayerViewModel>)
    factoryOf(::ProfileUseCase)
    factory(definition = app.di14.EventData(2, 0) as Definition<app.servicedetail.ProfileAdapter>)

    // The loyalty shop and subscriptions: di14 EventData, over the summary's view state holder (di15 0, one for the app)
    single<app.subscriptions.flow.SearchState>(definition = app.di15.DefinitionFactory(2, 0) as Definition<app.state4.ViewStateHolder>)
    factory(definition = app.di14.EventData(2, 6) as Definition<app.subscriptions.flow.DashboardAction>)
    factory(definition = app.di14.EventData(2, 7) as Definition<app.checkout.StateSourceFactory>)
    factory(definition = app.di14.EventData(2, 9) as Definition<app.checkout.SelectedProductProvider>)
    factory(definition = app.di14.EventData(2, 12) as Definition<app.checkout.DataValidityObserver>)
    factory(definition = app.di14.EventData(2, 14) as Definition<app.subscriptions.flow.ProductDetailAction>)
    factory(definition = app.di14.EventData(2, 16) as Definition<app.subscriptions.flow.DataServicesAction>)
    factory(definition = app.di14.EventData(2, 17) as Definition<app.checkout.SelectedProductSetter>)
    factory(definition = app.di14.EventData(2, 18) as Definition<app.checkout.SelectionWriter>)
    factory(definition = app.di14.EventData(2, 21) as Definition<app.subscriptions.flow.ResetAction>)
    factory(definition = app.di14.EventData(2, 22) as Definition<app.subscriptions.flow.SkodaDetailAction>)
    factory(definition = app.di14.EventData(2, 27) as Definition<app.payment.summary.SummaryCollector>)
    factoryOf(::SummaryValueGetter)
    // the services' sources (config15 DefinitionLambda 27, 28: left out)
    factory { app.delivery.CombinedFlowProvider(get<shop.VehicleSessionStopper>(), get<app.delivery.FlowProvider>()) }
    factory { app.delivery.SourceProvider(get<app.delivery.CombinedFlowProvider>()) }

    // The departure planner's parts (di12 ModuleDefinitions 1, 2, 3, 7, 9, 12, 13: left out) and its temperature
    // tracker (config3 FactoryDispatcher's default arm, outside the build)
    factoryOf(::PlannerEventDispatcher)
    factoryOf(::DepartureLoadUseCase)
    factoryOf(::DepartureStreamUseCase)
    factoryOf(::DepartureEventProvider)
    factoryOf(::DepartureRepositoryFacade)
    factoryOf(::DepartureJobProvider)
    factoryOf(::PlannerTracker)
    factoryOf(::PlannerTemperatureTracker)

    // The discover news feed's session cleanup and its days mapper (di18 DefinitionFactory2 19, 17: left out)
    factory { app.velmetro.flow.SessionCleanupLoader(get<app.velmetro.flow.LocalDataSource>()) }
    factory { app.velmetro.flow.ElapsedDaysMapper() }

    // The climate screen's seat heating link, the parking QR scanner's camera
    factoryOf(::OpenSeatHeatingSettingsAction)
    factoryOf(::CameraSource)

    // The trip details (di32 15), the route editor's searches (di32 2, 3: left out) and its store
    factory { app.certificate2.VehicleDetailsAction(get<app.certificate2.LocalDatabase>()) }
    factory {
        app.map5.MapSearchRefreshAction(get<app.route.importer.FlagBSetter>(), get<app.route.importer.WaypointIdAssigner>(), get<app.route.importer.FlagAGetter>(), get<app.map5.HttpClient>())
    }
    factory { app.map5.MapSearchOnlyAction(get<app.map5.HttpClient>()) }
    factory(definition = app.di8.DefinitionFactory(2, 5) as Definition<app.route.importer.WaypointIdAssigner>)
    factoryOf(::RouteRepository)

    // The POI change tracker's coordinator (config15 22), the places' favourite change (di5 ModuleDefinition 1), the
    // permission gate (di28 DefinitionDispatcher 12): left out
    factory { map.poi.SaveCoordinator(get()) }
    factory { app.places.FavouritePlaceChangeUseCase(get<app.places.LoadAction>(), get<app.events6.EventEmitter>(), get<app.poi2.PoiDependencies>()) }
    factory { app.permission.PermissionGate(permissions = get<app.permissions.PermissionChecker>(), settings = get<app.client.Processor>()) }

    // Velmetro's activation trigger and toggle store (definitions4 ModuleDefinition 8, 15: left out)
    factory { activation.ActivationTrigger(get<app.api.ApiClient2>(), get<app.account2.AppDispatchers>(), get<app.account2.HolderAction>()) }
    factory { app.genx.mapping.SaveToggle(repository = get<place.ItemRepository>(), updatePreferences = get<app.genx.mapping.UpdatePreferences>()) }

    // The router (app.flags3.Navigator) as the trip details' LocalDatabase, the route editor's HttpClient and the
    // language settings' ReaderSettingsSource, as the other start modules bind its host interfaces
    single<app.certificate2.LocalDatabase> { get<app.flags3.Navigator>() }
    single<app.map5.HttpClient> { get<app.flags3.Navigator>() }
    single<app.reader.ReaderSettingsSource> { get<app.flags3.Navigator>() }
    // The POI channel's coordinator (config15 DefinitionLambda 24: ChannelCoordinator, the one implementation) that
    // SaveCoordinator writes a scanned code into and the POI flows read: assumption: one for the app
    single<map.poi.CoordinatorHolder> { app.pairing.ChannelCoordinator() }
    // The camera permission screen's use case: an interface without members that no class implements; its view model
    // only holds it (assumption: an instance of the bare interface stands for the release's, as OperationRequestStatus)
    factory<app.access.PermissionUseCase> { object : app.access.PermissionUseCase {} }
    // The app's one preferences DataStore (StartModule's PreferencesRepository holds it), as the charging settings'
    // view model takes it
    single { get<app.data2.PreferencesRepository>().dataStore }

    // The maps' POI actions (config15 DefinitionLambda 14-19, 21, 23: left out) over the router as their NavigatorHost
    // (app.flags3.Navigator implements it) and the POI channel's coordinator; the POI's parking flag reader and config
    // setter (di5 ModuleDefinition 23, 24: left out) over the parking preferences as the ParkingHost (the marker that the
    // parking code casts to parking.api.ParkingPreferences, over the app's preferences: one for the app)
    single<map.poi.NavigatorHost> { get<app.flags3.Navigator>() }
    factory { map.poi.ResetAction(get()) }
    factory { map.poi.FlowProvider(get()) }
    factory { map.poi.RouteDetailTracker(get(), get()) }
    factory { map.poi.OpenFuelStartSessionAction(get()) }
    factory { map.poi.OpenChargingQrScannerAction(get()) }
    factory { map.poi.OpenChargingSessionAction(get()) }
    factory { map.poi.RefreshMapAction(get()) }
    factory { map.poi.OpenRouteEditAction(get()) }
    // the maps tab's sort row's state collector (no arm builds it: by constructor, over the places' filter source)
    factory { app.places.EmitStateCollector(get()) }
    single<app.parking2.ParkingHost> { parking.api.ParkingPreferences(get()) }
    factory { app.parking2.ParkingFlagReader(get()) }
    factory { app.parking2.ConfigHolderSetter(get()) }

    // The MeldeNor parking payment's licence plate step (di26 DefinitionFactory 0)
    factory(definition = app.di26.DefinitionFactory(2, 0) as Definition<app.parking.data.OpenLicensePlate>)
    // its feature reset and store runner (no arm builds them: by constructor) over the parking feature's in-memory
    // switch (one for the app)
    single { parking.api.ParkingFlags() }
    factory { app.parking2.FlagResetter(get()) }
    factory { app.parking2.StoreRunner(get(), get()) }
}
