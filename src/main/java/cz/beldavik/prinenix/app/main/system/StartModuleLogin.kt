package cz.beldavik.prinenix.app.main.system

import app.flags3.Navigator
import cz.prinenix.api.bff.v1.SpinApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * What the launch resolves of the account, S-PIN, enrollment, loyalty, Zensania, locale and payment-card screens
 * that no loaded module defines: interfaces that a registered class implements, dispatcher kinds that build a type
 * but that no loaded module registers, and classes registered from their constructors.
 */
val startModuleLogin = module {
    // The app's Navigator as the navigation interfaces the account deletion, S-PIN reset, payment-card routes,
    // Zensania subscription, loyalty content, profile, enrollment S-PIN, subscriptions, contact and garage users'
    // actions take.
    factory<app.account.deletion.SharedPrefsStore> { get<Navigator>() }
    factory<app.biometric.spin.LoginEvent> { get<Navigator>() }
    factory<app.zensania.ItemGateway> { get<Navigator>() }
    factory<app.loyalty.ContentRepository> { get<Navigator>() }
    factory<app.userprofile.ProfileNavigator> { get<Navigator>() }
    factory<app.enrollment2.SpinStateHolder> { get<Navigator>() }
    factory<app.subscriptions.flow.ActionHost> { get<Navigator>() }
    factory<app.contact.prefs.EventData> { get<Navigator>() }

    // The S-PIN screen: one screen model (SessionHandle) that SpinFlow, the suppliers and the committer share; the
    // key store (SpinKeyStore single) as NavigationEvent, the action runner as ResultMarker, the S-PIN API's binding
    // (di34 definition 0, its dispatcher left out), and KoinFactoryDefinition kinds 19 (ConfigSource) and 22
    // (SpinFlow), which KoinModuleLambda kind 10 does not register.
    single<app.biometric.spin.SessionHandle> { app.spin.SpinScreenModel() }
    factory<app.biometric.spin.NavigationEvent> { get<app.spin.SpinKeyStore>() }
    factory<app.biometric.spin.ResultMarker> { get<app.spin.SpinActionRunner>() }
    factory { app.spin.SpinBinding(get(), get(named(SpinApi::class.getFullName() + "null"))) }
    factory(definition = app.init.KoinFactoryDefinition(2, 19) as Definition<app.biometric.spin.ConfigSource>)
    factory(definition = app.init.KoinFactoryDefinition(2, 22) as Definition<app.biometric.spin.SpinFlow>)
    // The S-PIN route's submitter (KoinFactoryDefinition kind 26) over the S-PIN bridge and the key store.
    factory(definition = app.init.KoinFactoryDefinition(2, 26) as Definition<app.biometric.spin.SpinSubmitter>)

    // The account: the activation status mapper, the selected vehicle's holder as PaymentType (di10 definition 28
    // builds VehicleStatusProvider over HolderAction).
    factory { app.account2.ActivationStatusMapper() }
    factory<app.account2.PaymentType> { get<app.account2.HolderAction>() }

    // The payment-card feature's routes, settings and stores as the left-out dispatchers build them: FactoryDefinition
    // kinds 7, 8, 10-15, 18-21, 24-26 and its default (ContactRepository), which its built arms lack, and di13
    // kinds 0-8.
    factory { app.cards.SyncScheduler(get()) }
    factory { app.cards.ApiRouteB(get()) }
    factory { app.cards.ApiRouteC(get()) }
    factory { app.cards.ApiRouteX(get()) }
    factory { app.cards.ApiRouteR(get()) }
    factory { app.cards.ApiRouteV(get()) }
    factory { app.cards.AuthRepository(get(), get()) }
    factory { app.cards.SettingsStore(get()) }
    factory { app.cards.ErrorReporter(get()) }
    factory { app.cards.MessageRepository(get(), get(), get()) }
    factory { app.cards.JsonParser() }
    factory { app.cards.ApiRouteI(get()) }
    factory { app.cards.ChatViewModel(get(), get(), get()) }
    factory { app.cards.ContactRepository(get(), get()) }
    factory { app.cards.ApiRouteS(get()) }
    factory { app.cards.ApiRouteF(get()) }
    factory { app.cards.ApiRouteN(get()) }
    factory { app.cards.ApiRouteO(get()) }
    factory { app.cards.ApiRouteP(get()) }
    factory { app.cards.ApiRouteU(get()) }
    factory { app.cards.ApiRouteT(get()) }

    // The loyalty shop's selected product (one StatusStore: the setter writes what the provider reads) and the
    // rewards' state (one ListenerController); config3 DefinitionFactory kinds 9 (FeedViewModel, the challenges'
    // observer), 10 (Preferences, the challenges' load), 12 (the member profile's ProfileViewModel), 21
    // (RewardRepositoryImpl), 24, 25 and 29 (the fallback); the loyalty view models' navigation over the app's Navigator.
    single<app.checkout.ItemDataSource> { app.shop.loyalty.StatusStore(get()) }
    single<app.loyalty.ConfigRepository> { app.session3.ListenerController(get()) }
    factory(definition = app.config3.DefinitionFactory(9) as Definition<app.loyalty.FeedViewModel>)
    factory(definition = app.config3.DefinitionFactory(10) as Definition<app.loyalty.Preferences>)
    factory(definition = app.config3.DefinitionFactory(12) as Definition<app.loyalty.ProfileViewModel>)
    factory(definition = app.config3.DefinitionFactory(21) as Definition<app.loyalty.RewardRepositoryImpl>)
    factory(definition = app.config3.DefinitionFactory(24) as Definition<app.loyalty.CouponLookup>)
    factory(definition = app.config3.DefinitionFactory(25) as Definition<app.loyalty.LoginViewModel>)
    factory(definition = app.config3.DefinitionFactory(29) as Definition<app.loyalty.UserFallbackUseCase>)
    factory { app.loyalty.LoyaltyNavigation(get()) }
    // The loyalty and invite screens' consent repository, link handler (di15 kind 19) and the one ScreenState as the
    // action invoker's ThemeProvider (di32 definition 27).
    factory { app.consent.ConsentRepository(get()) }
    factory(definition = app.di15.DefinitionFactory(2, 19) as Definition<app.deeplink.DeepLinkHandler>)
    factory<app.dispatch8.ThemeProvider> { get<app.state9.ScreenState>() }

    // The demo mode flag (config11 definition 3's DemoFlagReader) and the Zensania sources: config11 definitions 19
    // (the one CacheStore, which DataLoader fills with the Zensania subscription) and 20 (unregistered) and 21, 22 and
    // 24 (registered under their classes).
    factory<app.demo.DemoFlagSource> { get<app.pipeline2.DemoFlagReader>() }
    factory<app.zensania.LegalDocumentsSource> { get<app.pipeline3.CacheStore>() }
    factory(definition = app.config11.ServiceDefinition(2, 20) as Definition<app.zensania.ConsentSource>)
    factory<app.zensania.MarketConfigSource> { get<app.pipeline3.EventBus>() }
    factory<app.zensania.ItemRepository> { get<app.store.StoreModel>() }
    factory<app.zensania.SubscriptionSource> { get<app.store.StoreState>() }

    // Enrollment: one state store and one intro holder shared by the screens.
    single<app.enrollment.EnrollmentStateHolder> { app.state.EnrollmentStateStore() }
    single { app.state.IntroHolder() }

    // The locale: di15 DefinitionFactory kinds 23 (LocaleApplier), 27 (LocaleListProvider) and 29 (the fallback,
    // LocaleValueGetter); the one locale state (LocaleHost, definitions4 kind 4's StateHolder) and the preferred
    // language's store and its reader (definitions4 kinds 0 and 5; none of these arms is built).
    single<app.locale.LocaleHost> { app.localization.StateHolder() }
    factory { app.locale.PreferredLanguageStore(get()) }
    factory { language.StoredLanguageReader(get()) }
    factory(definition = app.di15.DefinitionFactory(2, 23) as Definition<app.locale.LocaleApplier>)
    factory(definition = app.di15.DefinitionFactory(2, 27) as Definition<app.locale.LocaleListProvider>)
    factory(definition = app.di15.DefinitionFactory(2, 29) as Definition<app.locale.LocaleValueGetter>)

    // The payment link's status (over the feed repository).
    factory { app.payment.flow.StatusProvider(get()) }
    // The contact screen's bug report action over the navigator.
    factory { app.contact.prefs.BugReportAction(get()) }

    // The customer care country list's codes (CountryListProvider, FactoryDefinition kinds 16/17): the ISO countries.
    factory<app.cards.CustomerCareSource> { app.cards.IsoCountryCodes() }
    // The fueling profile's sessions feed (its SessionSource): the fueling API's sessions, reloaded as the running
    // session's state changes.
    factory<app.delivery.SessionSource> { app.cards.FuelingSessionsFeed(get(), get()) }
    // The service partner banner's stamps (the SpinService that ConvertAndCollect and CommissionSpec hold): the app's
    // preferences.
    factory<app.enrollment2.SpinService> { app.servicebannerstore.ServiceBannerPreferences(get()) }
    // The remote parking permission dialogs' "open settings" action: this app's settings page.
    factory<app.permission3.PermissionRepository> { app.permission3.OpenPermissionSettingsAction(get()) }
    // The cached vehicle status's validity (di10 kind 29, as di/modules3 kind 28 registered it: one for the app, bound
    // as the status marker and as a sign-out step), over its own validity tracker.
    single { vehiclestore.VehicleLocalStore(get()) } binds arrayOf(
        app.vehicle.flow.StatusMarker::class, callbacks.SuspendAction::class, callbacks.SuspendCallback::class,
    )
    // The licence consent sources that the consent view models take: di7 ModuleFactories' kinds 1, 4, 5, 10, 12 and
    // 17, which no module registers.
    factory(definition = app.di7.ModuleFactories(1) as Definition<app.licenses.ChargeStatements>)
    factory(definition = app.di7.ModuleFactories(4) as Definition<app.licenses.ObstacleArea>)
    factory(definition = app.di7.ModuleFactories(5) as Definition<app.licenses.ParkingManeuver>)
    factory(definition = app.di7.ModuleFactories(10) as Definition<app.licenses.CommissionWithSpecs>)
    factory(definition = app.di7.ModuleFactories(12) as Definition<app.licenses.CarStatusRepository>)
    factory(definition = app.di7.ModuleFactories(17) as Definition<app.licenses.LicenseSync>)
}
