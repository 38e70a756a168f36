package cz.beldavik.prinenix.app.main.system

import activityevents.ActivityEventsObserver
import activityresult.ActivityResultHandler
import actions.ActivityActionHandler
import android.app.DownloadManager
import android.net.ConnectivityManager
import app.download.DownloadHandler
import app.flowfilter.EventChannelHolder
import app.network.NetworkMonitor
import app.state9.ScreenState
import appstate.AppStateRepository
import appstate.AppStateRepositoryImpl
import clipboard.ClipboardHandler
import configuration.ConfigurationHandler
import country.CountryRepository
import country.CountryRepositoryImpl
import effects.ActivityEffectsHandler
import firebase.FirebaseService
import launcher.ResultLauncherHandler
import listeners.NetworkListener
import locale.CountryHandler
import locale.LocaleHandler
import location.LocationHandler
import logs.log
import mainactivity.AppFullyDrawnMetricInteractor
import mainactivity.AppStartObserver
import mainactivity.IntentEventHandler
import mainactivity.SplashScreenHandler
import monitoring.AppMonitor
import monitoring.MonitoringService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.typeinfo.typeQualifier
import app.database.access.buildAppDatabase
import cz.prinenix.api.bff.v1.DiscoverNewsApi
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi
import cz.prinenix.api.bff_garage.v2.GarageApi
import overlay.OverlayHandler
import phrase.PhraseInitializer
import pushevents.PushHandler
import pushhandling.MarketingCloudHandler
import pushhandling.MessageProcessor
import pushstore.NotificationRepository
import pushstore.TokenSubscriber
import pushstore.TriggerStore
import session.DispatcherProvider
import session.FuelingAnalytics
import session.FuelingRepository
import session.SessionStateStore
import sync.SyncManager
import systemevents.IntentProcessor
import systemevents.LocaleChangeObserver
import theme.NightModeHandler
import widget.WidgetActionHandler
import android.content.Context
import java.lang.reflect.Modifier

private val Context.preferences by app.ui9.dataStore("preferences")

/**
 * What the start injects of its own: the services started with the app, the handlers the activity
 * wires to its lifecycle, and what the push, fueling and widget services use. Each is a single, so
 * the handlers outlive a recreated activity and are attached to the new one.
 */
val startModule = module {
    single { MonitoringService(androidApplication()) }
    single { FirebaseService() }
    single { PhraseInitializer() }
    single { SyncManager(getAll()) }

    single { AppStateRepositoryImpl() } bind AppStateRepository::class
    single { CountryRepositoryImpl() } bind CountryRepository::class

    single { ActivityEventsObserver() }
    single { ScreenState() }
    single { ClipboardHandler(get()) }
    single { ActivityResultHandler(get()) }
    single { ConfigurationHandler(androidContext(), app.device.DeviceInfoReporter(get())) }
    single { LocationHandler(androidContext(), get(), get(), get()) }
    single { IntentEventHandler() }
    single { AppFullyDrawnMetricInteractor(get()) }
    single { SplashScreenHandler(get()) }
    single { LocaleChangeObserver(get()) }
    single { IntentProcessor(get<app.flags3.Navigator>()) }
    single { AppMonitor(get()) }
    single { AppStartObserver(androidContext()) }
    single { ActivityEffectsHandler() }
    single { WidgetActionHandler(androidContext()) }
    single { EventChannelHolder() }
    single { DownloadHandler(androidContext().getSystemService(DownloadManager::class.java)!!, get()) }
    single { ResultLauncherHandler() }
    single { OverlayHandler() }
    single { ActivityActionHandler() }
    single { NightModeHandler() }
    single { get<NightModeHandler>().themeState }
    single { LocaleHandler(get<app.locale.Store>() as app.localization.LocaleStore, get()) }
    single { CountryHandler(get()) }
    single {
        NetworkMonitor(androidContext().getSystemService(ConnectivityManager::class.java)!!, NetworkListener { connected ->
            log { "Network connected: $connected" }
        })
    }

    single { PushHandler() }
    single { TokenSubscriber(androidContext()) }
    single { MarketingCloudHandler() }
    single { MessageProcessor() }
    single { NotificationRepository(get()) }
    single { TriggerStore() }

    // The discover feed's store (app.velmetro.flow.LocalDataSource, which the feed's clean-up and loads hold): one
    // for the app, so that what one load stored is what the next one reads; no loaded module of the feed registers it.
    single<app.velmetro.flow.LocalDataSource> { network.NetworkMonitor() }

    single { FuelingAnalytics() }
    single { SessionStateStore() }
    single { DispatcherProvider() }
    single { FuelingRepository(get()) }

    // What the start resolves (the push service's NotificationDependencies and NotificationController, the first
    // screen's MainViewModel and what they take) that no loaded module defines and no built dispatcher arm builds:
    // each is built from its constructor, its loaders under the API qualifiers that the left-out dispatcher arms
    // (di34 ModuleDefinitionLambda, di41 ServiceDefinitions) give them.
    // The database's loader (Clock2, the DAO queries and the DAO loaders read it under ApplicationDatabase's type
    // qualifier): opens the encrypted database once, on the first load.
    single<app.loader.Loader>(typeQualifier<ApplicationDatabase>()) { api.services.ScopeLoader(this) { buildAppDatabase() } }
    // Each DAO as the repositories take it: a Loader under the DAO type's qualifier that waits for the database.
    ApplicationDatabase::class.java.declaredMethods.filter { it.parameterCount == 0 && Modifier.isAbstract(it.modifiers) }.forEach { dao ->
        single<app.loader.Loader>(named(dao.returnType.kotlin.getFullName() + "null")) {
            api.services.ScopeLoader(this) { dao.invoke(get<app.loader.Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>()) }
        }
    }
    // The app's preferences (settings, consents, ids and flags), one DataStore file, its values through the session ciphers.
    single { app.data2.PreferencesRepository(androidContext().preferences, get(), get()) }
    single { app.notifications.ChannelHolder() }
    single { app.permission.PermissionRequester(get()) }
    factory { app.userprofile.LoadProfileAction(get()) }
    // The notification settings cache (the one CacheMarker) that the notification settings flow fills.
    single<app.notification2.CacheMarker> { app.notification.ChannelFactory() }
    factory { app.notification2.ObserverFlowFactory(get(), get(), get(), get()) }
    factory { app.notification4.NotificationRepository(get(), get(named(NotificationSubscriptionApi::class.getFullName() + "null"))) }
    factory { app.notification4.NotificationApi2(get(), get(named(NotificationSubscriptionApi::class.getFullName() + "null"))) }
    factory { app.remote.AccountRemote(get()) }
    single { app.account2.AccountStore() }
    factory { app.account2.SessionFactoryAction(get(), get(), get()) }
    single { app.navigation4.Clock2(get(typeQualifier<ApplicationDatabase>())) }
    // The remote values that JsonValueReader reads (the version gate, the blacklisted versions, the dealers' call
    // services), under the ResourceKey qualifier that di41 kind 11 gives: each load reads the app's Remote Config anew.
    single<app.loader.Loader>(typeQualifier<app.battery.ResourceKey>()) {
        val remoteConfig = get<config.RemoteConfigProvider>()
        object : app.loader.Loader {
            override suspend fun <T> loadFirst(): T = loadNext()

            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T =
                records.Records(records.RecordValues(remoteConfig.get().all.mapValues { records.RecordValue(it.value.asString()) })) as T
        }
    }
    // The pinned certificate store that the HTTP clients check their peers against and the start's refresh updates:
    // none, as for an environment with no store configured (the pinning store, quanetra.CertStoreHolder, and its
    // factory app.network.CertificatePinnedClientFactory are not in the build: their storage and update are missing).
    single<app.loader.Loader>(typeQualifier<app.certificate.CertStoreHolder>()) { api.services.ScopeLoader(this) { null } }
    factory { app.data.flow.JsonValueReader(androidContext().resources, get(named(app.battery.ResourceKey::class.getFullName() + "null"))) }
    factory { app.vehicle.setup.VehicleSetupRepository(get(), get(named(GarageApi::class.getFullName() + "null"))) }
    factory { app.flow6.LockedCheckAction(get(), get()) }
    factory { app.flow6.VehicleDealerLoader(get(), get(), get()) }
    factory { app.flow6.ReadyChecker(get()) }
    factory { app.deeplink5.ApiHeaders(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { app.departures.DepartureTimersSource(get()) }
    factory { aircon.AirConditionCheck(get()) }
    factory { aircon.ClimateLoader(get(), get(), get()) }
    single { app.action5.ActionFlow() }
    single { app.telemetry.Listener() }
    factory { app.telemetry.UseCaseStartTracker(get()) }
    factory { app.telemetry.EventData(androidContext()) }
    factory { app.state7.VehicleRepository(get(), get(named(MapsApi::class.getFullName() + "null"))) }
    factory { app.state7.VinFlowFactory(get(), get()) }
    factory { app.state7.FlowSupplier(get(), get(), get()) }
    factory { app.charging6.RepositoryValueProvider(get()) }
    // The first screen's start tasks.
    factory { app.vehicle.VehicleFlowTask(get()) }
    factory { app.content.DiscoverFlowTask(get()) }
    factory { app.velmetro.flow.ValidationFlow(get(), get()) }
    factory { app.velmetro.flow.DataFlowMapper(get(), get()) }
    factory { checks.PermissionChecker(get(), get(named(DiscoverNewsApi::class.getFullName() + "null"))) }
    factory { app.content.SettingsFlowTask(get()) }
    factory { app.flow7.EmitHandler(get()) }
    factory { app.flow7.ValueGetter(get()) }
    // The root check: one TextHolder holds the consent state that RootStatusUpdater writes and StateSupplier reads.
    single { app.root.RootDetector(androidContext()) }
    factory { app.consent6.RootCheckLauncher(get()) }
    single<app.consent6.RootConsentHost> { app.session7.SourceWrapper(get()) }
    factory { app.consent6.ConsentRootCheck(get()) }
    single { app.session7.TextHolder() }
    factory { app.consent6.RootStatusUpdater(get(), get()) }
    factory { app.consent6.StateSupplier(get()) }
    // The rootCheck screen's view model (the rooted-device warning; its dismissal stores the consent and goes back).
    viewModel { app.charging.SettingsViewModel(get(), get(), get(), get()) }
    factory { app.consent6.ConsentCheckerImpl(get()) }
    factory { app.consent6.RefreshRunner(get()) }
    // The signed-out start screen's view model (ChargingHomeRoute: login and the demo onboarding).
    viewModel { app.errorstate.ErrorStateViewModel(get(), get(), get(), get()) }
    single<app.action4.ActionSink> { get<app.flags3.Navigator>() }
    // The MQTT connection's refresh (config15 id 9), which the vehicle screen's dependencies take.
    factory(definition = app.config15.DefinitionLambda(2, 9) as org.koin.core.definition.Definition<connection.RefreshAction>)
    // The vehicle screen's status flows (di21 kind 4), which no module registered.
    factory(definition = app.di21.ServiceFactory(2, 4) as org.koin.core.definition.Definition<app.vehicle5.StatusFlowProvider>)
    // The vehicle screen's S-PIN data (as the left-out app.defaults DefinitionFactory kind 6 builds it).
    factory { app.pins.DataLoader(get(), get(), get(), get(), get(), get()) }
    factory { app.pins.SearchCollector(get()) }
    factory { app.pins.ItemKeyMapper(get()) }
    factory { app.pins.PinLookupSource(get()) }
    // The services backups' notices over the database's VehicleBackupDatabase DAO (getSettingsDao).
    factory { app.flow12.VehicleBackupRepository(get(typeQualifier<app.flow12.VehicleBackupDatabase>())) }
    // Demo mode switched on and off: the flag stored, then every registered SuspendAction run (the data reset).
    factory { app.demo.DemoEnableRunner(get(), ArrayList(getAll<callbacks.SuspendAction>())) }
    factory { app.demo.DemoDisableRunner(get(), ArrayList(getAll<callbacks.SuspendAction>())) }
    factory { app.mapscreen.FilteredFlowProvider(get(), get(), get()) }
    single { app.fuel.level.FuelLevelRepository(get(typeQualifier<app.fuel.level.FuelLevelDao>())) }
    // The app update notice's flow (as the left-out di32 ids 22 and 23 build it).
    factory { app.vehicle.coroutines.UpdateStatusProvider(get(), get()) }
    factory { app.vehicle.coroutines.LastVersionChecker(get()) }
    factory<app.vehicle.coroutines.BookService> { app.installation.InstallationRepository(get()) }
    factory { app.climate2.StateProvider(get()) }
    factory { app.departures.DepartureHandleProvider(get()) }
    // The location handler's permission check.
    factory { permissions.PermissionChecker(get()) }
    // Interfaces the start resolves that a registered class implements but no definition binds: the one
    // LocaleStore (LocaleStateHandler's Store; the locale applier reads it back as LocaleStore), the app's Navigator
    // as the deep-link ApiSession, the FlagStore single as ApiClient2, the crash time store as SuspendSource and the
    // certificate retry counter as the CertStoreUpdateTask's CertificateUpdateCallback.
    single<app.locale.Store> { app.localization.LocaleStore(get()) }
    single<app.deeplink5.ApiSession> { get<app.flags3.Navigator>() }
    single<app.deeplink5.ApiClient2> { get<app.flags3.FlagStore>() }
    single<app.crash2.SuspendSource> { get<app.crash.CrashTimestampStore>() }
    factory<certificates.CertificateUpdateCallback> { get<app.data.remote.RetryCounter>() }
    // The shake bug report's state holder (the one ShakeListener, which DraftMapCollector and DraftClearer write).
    single<app.feature.shake.ShakeListener> { app.cost.CostStateHolder() }
    // The home screen's view model and its three navigations (di29 kinds 16, 13-15, which no module registers), over
    // the app's Navigator.
    viewModel(definition = app.di29.DefinitionFactory(2, 16) as org.koin.core.definition.Definition<app.viewmodel5.PresenterViewModel>)
    factory(definition = app.di29.DefinitionFactory(2, 13) as org.koin.core.definition.Definition<app.navigation3.NavigateToGarage>)
    factory(definition = app.di29.DefinitionFactory(2, 14) as org.koin.core.definition.Definition<app.navigation3.NavigateToMessageCenter>)
    factory(definition = app.di29.DefinitionFactory(2, 15) as org.koin.core.definition.Definition<app.navigation3.NavigateToOrderedVehicleDetails>)
    factory<app.navigation3.ViewModelBase> { get<app.flags3.Navigator>() }
}
