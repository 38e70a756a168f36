package cz.beldavik.prinenix.app.main.system

import app.di20.build
import app.di20.createHttpClientDefaults
import app.flags3.Navigator
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.TripStatisticsApi
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import app.loader.Loader
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff_consents.v2.ConsentsApi
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * The start's definitions of the services helper: the navigator under the marker types that its actions hold, the
 * holders and stores that no loaded module registers, and the API-call bundles over their loaders.
 */
val startModuleServices = module {
    // The app's navigator (di37's single) under the marker types that the actions, suppliers and handlers take and
    // cast back to the Navigator.
    factory<app.action3.EventListener> { get<Navigator>() }
    factory<app.actions2.ActionHost> { get<Navigator>() }
    factory<app.activation.ErrorCallbackTask> { get<Navigator>() }
    factory<app.coroutine.EventData> { get<Navigator>() }
    factory<app.coroutines.EventData> { get<Navigator>() }
    factory<app.flow8.DetailSink> { get<Navigator>() }
    factory<app.messages.CustomDriveAvailability> { get<Navigator>() }
    factory<app.preview.PreviewHost> { get<Navigator>() }
    factory<app.settings.actions2.CustomDriveAvailability> { get<Navigator>() }

    // Event channel holders under the types their users take (and cast back): the deep-link stream (the events4
    // holder) for the link clearer, the download channels (the flowfilter holder) for the download suppliers.
    factory<app.deeplink3.LinkEventSource> { get<app.events4.EventChannelHolder>() }
    factory<app.session2.FlowHolder> { get<app.flowfilter.EventChannelHolder>() }

    // The feedback draft holder (di24's single ListenerHolder) as the feedback producers receive it.
    factory<app.notification.CustomDriveAvailability> { get<app.di22.ListenerHolder>() }

    // The device configuration that the device info reporter posts and the feedback info loader reads: one holder
    // for the app.
    single { app.flow17.FlowHolder() } bind app.providers.Database::class
    factory { app.providers.SharedValueProvider(get()) }

    // Shared state holders: the configuration value (ValueSupplier reads what AssignEmptyAction overwrites), the
    // thermostat's items and warning queue (RequestHandler and ContentSupplier), the Zensania subscription's store
    // (config11 kind 19, which no module registers; DataLoader, a single, keeps it).
    single { app.di6.ConfigSource() }
    single { app.source.DataSource() }
    single { app.pipeline3.CacheStore() }
    // The Zensania legal documents' store (config11 kind 20, likewise unregistered), kept by DataLoader too.
    single { app.pipeline3.LogSink() }
    // The charge SDK's token source that DataLoader takes: the app's TokenFetcher single (modules2), which implements it.
    factory<app.auth.token.Clock2> { get<app.auth2.TokenFetcher>() }

    // The IDK retrofit's environment message (di34 kind 24, which no module registers).
    factory { app.callback.EnvironmentDescriber() }

    // The stored preferences' followers (definitions4 kinds 23, 16 and 22, which no module registers).
    factory { app.genx.mapping.RefreshUseCase(get()) }
    factory { app.genx.mapping.ReminderUseCase(get()) }
    factory { app.genx.mapping.SortUseCase(get()) }
    // The preference writers that push the stored preferences to the backend (definitions4 kinds 24, 10 and 25).
    factory { app.genx.mapping.UpdatePreferences(get(), get()) }
    factory { app.genx.mapping.SaveTemperatureUnit(get(), get()) }
    factory { app.genx.mapping.ApplyPlaybackMode(get(), get(), get()) }

    // API-call bundles: the requester with the loaders of the APIs their calls load (the services backup API for the
    // backup actions; the user API for the profile pipeline; the parking API as the store and the user API as the
    // cache for the parking calls, as session4 kind 25 builds it).
    factory { app.viewmodel.ServiceHandles(get(), get(named(VehicleServicesBackupApi::class.getFullName() + "null"))) }
    factory { app.data.pipeline.PipelineConfig(get(named(UserApi::class.getFullName() + "null")), get()) }
    factory {
        app.wiring.Dependencies(
            get(),
            get(named(ParkingApi::class.getFullName() + "null")),
            get(named(UserApi::class.getFullName() + "null")),
        )
    }

    // What the view models that the bindings above let through take next, from their constructors as their
    // dispatcher arms build them (di28 kinds 5, 10 and 21; di15 kind 19; defaults kind 20; config3 kind 11; di14
    // kinds 13 and 25): the vehicle's partner session loader, the dealer status check over the vehicle identifiers,
    // the enrollment items' request, the link opener (tel:, mailto:, else the URL), the charging session's cached
    // range, the loyalty reports, the care and insurance legal information action and the payment share link.
    factory { app.flow6.DealerStatusChecker(get()) }
    factory { app.flow6.RequestAction(get()) }
    factory { app.flow15.SettingsSupplier(get<app.charging10.ChargingSessionCache>()) }
    // The fuel data of the charging screen over the charging session cache (defaults kinds 22 and 21): the fuel prices,
    // the cache and the account.
    factory { app.flow15.FuelDataCombiner(get(), get()) }
    factory { app.flow15.FuelDataFlowProvider(get(), get(), get()) }
    // The fuel prices' calls: the request executor and the trip statistics API's loader that they load.
    factory { app.charging10.FuelPriceRepository(get(), get(named(TripStatisticsApi::class.getFullName() + "null"))) }
    factory { app.loyalty.ReportViewModel(get()) }
    factory { app.subscriptions.flow.LegalInformationAction(get()) }
    factory { app.payment.summary.ShareLinkBuilder(get(), get(), get()) }
    // The share link's base address: the web shop's (ExtendLicenseUrls, which di14 builds beside the link builder as
    // kind 26; the only message provider that gives a web shop address).
    factory { app.state6.ScreenState(app.ui.preview.ExtendLicenseUrls()) }
    // Vehicle wake-up: the wake-up API's loader and the request executor.
    factory { app.vehicle.wakeup.WakeUpRepository(get(named(VehicleWakeUpApi::class.getFullName() + "null")), get()) }

    // Sign-in and sign-out. The sign-out's outcome holder (di7 kind 28's PendingEntries): one for the app, as the
    // sign-out fills it and ValueGetter and PendingErrorPoller read it back.
    single { app.auth.token.PendingEntries() } bind app.auth.AuthRequestSource::class
    // The navigator as the login and logout actions' SettingsDao, and as the charging screens' HttpClientHolder.
    factory<app.auth.SettingsDao> { get<Navigator>() }
    factory<charging.HttpClientHolder> { get<Navigator>() }
    // The sign-out (no dispatcher arm builds it): the two token stores, the three routes, the outcome holder, the
    // demo flag, the notification token invalidation, and every session and storage clearer registered.
    factory { app.notification2.InvalidateHandler(get()) }
    factory {
        app.auth.SignOutFlow(
            get(), get(), get(), get(), get(), get(), get(), get(),
            ArrayList(getAll<callbacks.SuspendAction>()), ArrayList(getAll<callbacks.SuspendCallback>()),
        )
    }
    // The sign-in's client credentials (one for the app: its cache keeps each login's PKCE pair until the redirect
    // comes back): the PKCE generator, the requester, the AuthenticationApi's loader that the code exchange loads,
    // and the identity host (EnvironmentConfig).
    single {
        app.auth.token.ClientCredentials(
            get<app.auth2.DefaultEventSink>(), get(),
            get(named(AuthenticationApi::class.getFullName() + "null")), get<app.auth2.EnvironmentConfig>(),
        )
    }
    // The BFF clients' interceptor: it adds the Connect token (SignInRequest's store) and signs out when its refresh
    // is refused.
    factory { app.auth2.AuthInterceptor(get<app.auth.SignInRequest>(), get(), get()) }

    // The deep-link handler (di18 DefinitionFactory2 kind 26): one for the app, as the request invokers emit its
    // open requests and the custom tabs launcher collects them; bound as the invokers' AuthTokenSource too.
    single { app.deeplink2.DeeplinkHandler() } binds arrayOf(app.net.request.AuthTokenSource::class, app.launcher.DeeplinkLauncher::class)

    // MQTT: the installation id source that the configuration reads (the app's InstallationIdProvider), the
    // configuration resource as the connection manager's ManagerStateListener (it casts it back).
    factory { app.certificate.update.CertificateSource(get<app.data.remote.InstallationIdProvider>()) }
    factory<app.mqtt.ManagerStateListener> { get<cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource>() }
    // The async events' log store and connection manager (di36 kinds 17 and 18, which no module registers).
    factory(definition = app.di36.DefinitionFactory(2, 17) as Definition<asyncevent.CarStatus>)
    factory(definition = app.di36.DefinitionFactory(2, 18) as Definition<asyncevent.ConnectionManager>)

    // The request gate (di34 kind 19, which no module registers): one for the app, so that the host that answers
    // its requests sees what the view models and actions hand it.
    single { app.continuation.RequestProcessor() }

    // The booking screens' drawable lookup: the app's resources and package.
    factory { app.battery.ResourceKey(androidContext().resources, androidContext().packageName) }

    // The fueling session poller's API (it is resolved off the main thread, in the polling service's coroutine): the
    // one that the FuelingApi's loader builds.
    factory<FuelingApi> { runBlocking { get<Loader>(named(FuelingApi::class.getFullName() + "null")).loadFirst() } }
    // The app's logger (the notification settings take one; its lines go through Logger's companion).
    single<logger.Logger> { object : logger.Logger {} }
    // The app's unqualified API client (the car configurator action takes it): the authorised BFF client that the
    // client loader under "[bff-api-auth]" builds.
    single<OkHttpClient> { runBlocking { get<Loader>(named(OkHttpClient::class.getFullName() + "[bff-api-auth]")).loadFirst() } }

    // The consents and the agent id backends: the loader of each API and the requester.
    factory { agent.ConfigBinding(get(named(ConsentsApi::class.getFullName() + "null")), get()) }
    factory { agent.ConfigEntry(get(named(UserApi::class.getFullName() + "null")), get()) }

    // The BFF clients' authenticator (no dispatcher arm builds it): it answers a 401 with a refreshed Connect token
    // and signs out when the refresh is refused; the auth clients take it as AuthSettings, the IDK client as Callback2.
    single { app.auth2.TokenRefreshInterceptor(get(), get<app.auth.SignInRequest>()) } binds
        arrayOf(app.environment.AuthSettings::class, app.callback.Callback2::class, vas.VasCallback::class)
    // The app and device headers' interceptor that every client adds (the installation id, the device's country).
    factory<app.network.EnvironmentInterceptor> {
        app.network.RequestHeaderInterceptor(get<app.data.remote.InstallationIdProvider>(), androidContext())
    }
    // The MQTT connection's token exchange (the AuthCodeExchanger single, which it casts back to).
    factory<app.mqtt.ManagerEventListener> { get<app.auth2.AuthCodeExchanger>() }
    // The async events' network log insert.
    factory { app.charging6.ProcessHandler(get()) }

    // The deep-link handlers that di15 builds over the deep-link Database and no module registers (kinds 20, 21).
    factory(definition = app.di15.DefinitionFactory(2, 20) as Definition<app.deeplink.ClearHandler>)
    factory(definition = app.di15.DefinitionFactory(2, 21) as Definition<app.deeplink.UnsupportedHandler>)
    // The vehicle cache clearer (di28 kind 9, beside LockedCheckAction), the parking tab getter (di5 kind 28) and the
    // profile's session loader (di12 kind 28), from their constructors.
    factory { app.flow6.ClearCacheAction(get(), get()) }
    factory { app.parking2.StateGetter(get()) }
    factory { app.userprofile.LoadSessionAction(get()) }

    // The interceptors that every client adds: the demo mode's header (RefreshInterceptor, over the demo refresh
    // action) and the response inspection (okhttp's logging interceptor at its default level, which logs nothing in
    // the release build); the MQTT connection's settings store over the app's preferences.
    factory<app.network.RefreshInterceptor> { app.network.RequestBridgeInterceptor(get<app.demo.VehicleRefreshAction>()) }
    factory { okhttp3.logging.HttpLoggingInterceptor() }
    factory { app.data.flow.SettingsStore(get()) }
    // The app's untagged image loader (di20 kind 2, which no module registers): coil over the unqualified API client.
    single(definition = app.di20.KoinDefinition(2) as Definition<coil.ImageLoader>)
    // The garage's climate control action.
    factory { aircon.OpenClimateControlMod3Action(get()) }

    // The services detail's two loads, as the subscriptions refresh (FlowBuilder) pairs them: the car's services are
    // the shop subscriptions that the delivery FlowProvider loads (config15 kind 26, unregistered; from its
    // constructor), care and insurance the shop's ObservedStateFactory (di14 kind 8, unregistered).
    // Its session is the delivery session (the session stopper that DeliveryStateUpdate casts it to).
    factory { app.delivery.FlowProvider(get<shop.VehicleSessionStopper>(), get(), get()) }
    factory(definition = app.di14.EventData(2, 8) as Definition<app.checkout.ObservedStateFactory>)
    // The shop calls' requester with the ShopApi loader (ObservedStateFactory and StateSourceFactory load it).
    factory { app.shop.loyalty.AuthContext(get(), get(named(cz.prinenix.api.bff.v1.ShopApi::class.getFullName() + "null"))) }
    factory<subscriptions.LoadAction> {
        val services = get<app.delivery.FlowProvider>()
        subscriptions.LoadAction { services.invoke() }
    }
    factory<subscriptions.RefreshAction> {
        val careAndInsurance = get<app.checkout.ObservedStateFactory>()
        subscriptions.RefreshAction { careAndInsurance() }
    }

    // The VAS API's Retrofit (di20 KoinDefinition kinds 14/15 create EnrollmentApi and SessionApi from it; its kind 17
    // is left out): the signed-in client as the IDK API's (di34 kind 25) with the "vas-api-retrofit" label, on the VAS
    // API's base URL setting (cz.prinenix.api.vas.baseUrl, which the backend stand-in serves).
    single<retrofit2.Retrofit>(named("vas-api-retrofit")) {
        val client = app.di20.HttpClientFactory.createHttpClientDefaults(
            with = this,
            baseUrlProvider = get<app.callback.EnvironmentDescriber>(),
            requestHandlers = listOf(get<app.auth2.AuthInterceptor>(), get<app.environment.MockApiKeyInterceptor>()),
            bffSessionConfig = get<app.callback.Callback2>(),
            breadcrumbTag = "vas-api-retrofit",
        )
        val baseUrl = cz.prinenix.api.vas.infrastructure.ApiClient.readDefaultBasePath().let { if (it.endsWith("/")) it else "$it/" }
        app.di20.HttpClientFactory.build(this, client).newBuilder().baseUrl(baseUrl).build()
    }

    // The e-mail update deep-link handler over the deep-link Database (di15 kind 14, which no module registers) and
    // the Android string resources from their constructor (the fuel payment view model takes them).
    factory(definition = app.di15.DefinitionFactory(2, 14) as Definition<app.deeplink.EmailUpdateHandler>)
    // The launcher that serves the event hub's requests (di15 kind 13, which no module registers either); the activity
    // runs its collectors
    factory(definition = app.di15.DefinitionFactory(2, 13) as Definition<app.launcher.IntentLauncher>)
    factory { app.polling.AndroidResources(androidContext()) }

    // Actions, suppliers and flows that the view models take and no module registers, from their constructors (the
    // sync use case from di4's kind 19)
    factory { app.action4.TodoFlowFactory(get(), get()) }
    factory { app.contact.prefs.ContactUsConsentResetAction(get()) }
    factory(definition = app.di4.DefinitionFactory(2, 19) as Definition<app.coroutine.LatestMove>)
    factory { app.flow14.VehicleRequestHandler(get(), get(), get()) }
    factory { app.flow15.TripFlowSupplier(get(), get(), get(), get()) }
    factory { app.flow15.TripSupplier(get(), get(), get(), get()) }
    factory { app.flow8.StateCollector(get(), get(), get()) }
    factory { app.map.actions.PartnerSearchFlow(get(), get(), get(), get()) }
    factory { app.onboarding2.GarageAction(get()) }
    factory { app.onboarding2.VinEnrollmentAction(get(), get()) }
    factory { app.parking2.StringSettingAction(get()) }
    factory { app.servicedetail.ProfileGateway(get()) }
    factory { app.subscriptions.flow.FlowBuilder(get(), get(), get()) }

    // Their dependencies: the navigator as the onboarding actions' VehicleRepository (it implements it through
    // OnboardingHost), the to-do search's requester over the VehicleInformationApi loader (TodoSearchSource loads that
    // API), the loyalty cart (config3 kind 20), and the trip and parking suppliers from their constructors
    factory<app.onboarding2.VehicleRepository> { get<Navigator>() }
    factory { app.login.TokenPair(get(), get(named(cz.prinenix.api.bff.v1.VehicleInformationApi::class.getFullName() + "null"))) }
    factory(definition = app.config3.DefinitionFactory(20) as Definition<app.loyalty.CartUseCase>)
    factory { app.flow15.CombinedSupplier(get(), get(), get()) }
    factory { app.flow15.ScopeSupplier(get()) }
    factory { app.parking2.ConfigReader(get()) }

    // The to-do search's session (di12 kind 23 builds LoginSession; TodoFlowFactory casts its ActionMarker to it and
    // posts the search's state there, so one for the app) and the onboarding flow's show action (modules6 kind 27)
    single<app.action4.ActionMarker> { app.login.LoginSession(get()) }
    factory(definition = app.di.modules6.DefinitionLambda(2, 27) as Definition<app.onboarding2.ShowFlowAction>)

    // The navigator as the onboarding host; the to-do search flow (di12 kind 22) from its constructor; the map
    // search's charging flow over the main map's places (assumption: the map search belongs to the main map,
    // "maps_section_map"; the picker map's own is in its scope)
    factory<app.onboarding2.OnboardingHost> { get<Navigator>() }
    factory { app.action4.SearchFlowFactory(get(), get()) }
    factory { app.places.ChargingFlowAction(get<app.places.ChargerSource>(named("maps_section_map"))) }

    // The onboarding rename action (modules6 kind 28) and the speech search's reset action from its constructor
    factory(definition = app.di.modules6.DefinitionLambda(2, 28) as Definition<app.onboarding2.RenameVehicleAction>)
    factory { audio.ResetAction(get()) }

    // The guest garage's PIN search (defaults kind 8) from its constructor
    factory { app.pins.PinSearchSource(get()) }

    // The boolean toggle's producers (FlagSetter, ProviderInvoker) take the toggle holder as their KeyStatus
    // (app.toggle.ToggleState, through ToggleFlow), from its constructor
    factory<flow.KeyStatus> { app.toggle.ToggleState() }

    // The location statistics view model from its constructor (string resources first, then the unit preference:
    // KoinFactoryDefinition kind 13 passes them the other way round, a ClassCastException)
    factory { app.viewmodel6.LocationViewModel(get(), get()) }

    // The PIN spin's sync use case as di34 kind 6 builds it (modules3's registration): modules5 registers di4 kind 19
    // (a coroutine.LatestMove, which di4 aliases SyncUseCase) under this type, a ClassCastException in its view model
    factory<app.biometric.spin.SyncUseCase>(definition = app.di34.DependencyDefinitions(2, 6) as Definition<app.biometric.spin.SyncUseCase>)

    // The phone number serializer's holder (config5's kind 6, an arm left out of the build), from its constructor
    factory { app.consent3.DailyChallengeProgress() }
}
