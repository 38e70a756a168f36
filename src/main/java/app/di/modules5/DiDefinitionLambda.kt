/*
 * Fills Koin modules. Each kind's branch casts its argument to a Module, registers a fixed list of
 * factory and single definitions, and returns Unit, so an instance can serve as a module body
 * through the plain (Any?) -> Any? function type. Most definitions come from numbered factory
 * objects in other packages, cast to Definition<T>. T is the type that the reified factory and
 * single calls file the definition under, and it is the type a consumer must ask for. A few
 * definitions are inline lambdas that build their object from get() calls at resolution time. The
 * branches share no state, and kind is fixed when the object is built.
 */
package app.di.modules5

import actions.ServiceHolder
import app.actions2.AssignEmptyAction
import app.actions2.ShowHowToVideoAction
import app.actions2.ShowHowToVideosListAction
import app.actions2.ValueSupplier
import app.auth.ConnectTokenProvider
import app.auth.DescriptionGetter
import app.auth.DetailController
import app.auth.ErrorMessageGetter
import app.auth.FinishLoginAction
import app.auth.LoginPageLoader
import app.auth.LogoutErrorAction
import app.auth.LogoutSuccessAction
import app.auth.PendingErrorPoller
import app.auth.RedirectLoginHandler
import app.auth.TokenExchangeCall
import app.auth.TokenRefresher
import app.auth.ValueGetter
import app.auth.token.PendingEntries
import app.auth2.DefaultEventSink
import app.backup.BackupSetupViewModel
import app.backup.BackupContinueViewModel
import app.backup.BackupViewModel
import app.backup.VehicleServicesViewModel
import app.billing.session.FeedRepository
import app.biometric.spin.SyncUseCase
import app.booking.BookingHistoryNavigation
import app.booking.ClearSessionAction
import app.booking.ServiceDetailSelectAction
import app.booking.SuccessBookingNavigation
import app.booking2.BookingSummaryViewModel
import app.booking2.BookingViewModel2
import app.booking2.ServiceBookingViewModel2
import app.booking2.ServiceListLoadViewModel
import app.booking2.VehicleDetailViewModel
import app.bookinglist.BookingListMapper
import app.cards.CardLookup
import app.cards.CardStatusChecker
import app.cards.ConfirmationCheck
import app.cards.CountryListProvider
import app.cards.DeepLinkResolver
import app.licenses.QuabeNex
import app.climate.FieldSupplier
import app.climate.SettingsCollector
import app.consent2.CheckoutViewModel
import app.consent2.ConsentViewModel
import app.consent2.FeedViewModel
import app.consent2.LinkAccountViewModel
import app.consent2.PermissionViewModel
import app.consent2.PurchaseViewModel
import app.consent2.ReminderViewModel
import app.consent2.SearchViewModel
import app.consent2.SessionViewModel
import app.consent2.SettingsViewModel
import app.licenses.DailyChallengeProgress
import app.consent3.ToStringHelper
import app.coroutine.ActivateVentilationAction
import app.coroutine.ClimateFlowProvider
import app.coroutine.ClimateObserver
import app.licenses.LatestMove
import app.coroutine.PlanLoader
import app.coroutine.PlanSelector
import app.coroutine.ResolveRepository
import app.coroutine.StatusProvider
import app.coroutine.StoreStateProvider
import app.coroutine2.CountryResolver
import app.coroutine2.CountryValidator
import app.crash.CrashTimestampStore
import app.crash2.FlowCollectorAdapter
import app.crash2.LastCrashRecorder
import app.data.pipeline.UserRepository
import app.data.remote.ApiRequester
import app.data.remote.EnvironmentProvider
import app.data.remote.InstallationIdProvider
import app.data.remote.RetryCounter
import app.di.definitions.FactoryDefinition as DefinitionsFactoryDefinition
import app.di.definitions3.ModuleDefinition as Definitions3ModuleDefinition
import app.di.factories.FactoryDefinition as FactoriesFactoryDefinition
import app.di13.DefinitionFactory as Di13DefinitionFactory
import app.di18.DefinitionFactory as Di18DefinitionFactory
import charging.ContentRepository
import app.di20.ServiceDefinitions as Di20ServiceDefinitions
import app.di4.DefinitionFactory as Di4DefinitionFactory
import app.di7.ModuleFactories as Di7ModuleFactories
import app.di7.ServiceFactory as Di7ServiceFactory
import app.diagnostics.ContextProvider
import app.diagnostics.RuntimeProvider
import app.dispatch5.AccountViewModel
import app.dispatch5.ConfigLoader
import app.dispatch5.ListViewModel
import app.dispatch5.ProfileViewModel
import app.dispatch5.ReviewViewModel
import app.licenses.OpenSourceLicenseSelector
import app.loading.LoadingFlagSetter
import app.loading.SilentLoadingNotifier
import app.meldenor.flow.OpenFuelConsent
import app.meldenor.flow.OpenFuelDisclaimer
import app.meldenor.flow.RouteRequest
import app.meldenor.flow.StateGetter
import app.meldenor.flow.StoreStateSetter
import app.network.RetryInterceptor
import app.places.ChargingBoundAction
import app.places.ChargingStateAction
import app.places.ClearChargerAction
import app.places.ClearStateAction
import app.places.CombinedFlowAction
import app.places.EventCollector
import app.places.MapChargingFilterAction
import app.places.MapSelectAction
import app.places.PlaceByIdLoader
import app.places.QuabeNexAction
import app.places.ReloadAction
import app.places.ResetStateAction
import app.places.SignOutAction
import app.places.SourceGetter
import app.places.StateEmitAction
import app.flow5.ExperimentFlags
import app.flow5.FlowSink
import app.flow5.RemoteConfig
import app.licenses.ParkingScenario
import app.service.ServiceBinding
import app.service.config.BindingOptions
import app.servicedetail.Catalog
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceRefreshFlow
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.ServiceValidationFlow
import app.servicedetail.UserProfileSource
import app.servicedetail.VehicleRequestService
import app.licenses.DrivingDirection
import app.licenses.ParkingManeuverDirectionSideStatus
import app.sync.SyncRunner
import app.ui.state.NavigationState
import app.ui.state.UiStateStore
import app.userprofile.CollectAction
import app.userprofile.GetUserStateAction
import app.userprofile.LogoutUseCase
import app.userprofile.ObserveValidityAction
import app.userprofile.OpenProfileAction
import app.userprofile.ValidateUserAction
import app.vehicle.backup.AssignStateAction
import app.vehicle.backup.BackupDetailSelector
import app.vehicle.backup.BackupFlowProvider
import app.vehicle.backup.ChargingStateChecker
import app.vehicle.backup.CreateBackupFlowAction
import app.vehicle.backup.CreateVehicleServicesBackupAction
import app.vehicle.backup.DataValidityFlow
import app.vehicle.backup.FetchTokenAction
import app.vehicle.backup.NotifyResultAction
import app.vehicle.backup.ObserveFlowAction
import app.vehicle.backup.ReadCounterAction
import app.vehicle.backup.ReadDataFlagAction
import app.vehicle.backup.ReadStateAction
import app.vehicle.backup.SendBackupAction
import app.vehicle.backup.ServiceBackupListFetcher
import app.vehicle.backup.ServiceBackupLookup
import app.vehicle.backup.SpecialCharacterCheck
import app.vehicle.backup.StartSyncAction
import app.vehicle.backup.VehicleServicesBackupDetailAction
import app.vehicle7.VehicleRepository
import app.viewmodel.DeviceStateHolder
import app.viewmodel2.StateHolder
import app.viewmodel2.UrlLoader
import charging.ChargingProfilesLoader
import charging.ChargingStateLoader
import charging.ThemeSettings
import connection.ItemLoader
import cz.beldavik.prinenix.library.networking.system.JniCertStoreConfigurationResource
import di.DefinitionLambda as DiDefinitionLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import cz.prinenix.api.bff_consents.v2.ConsentsApi

/**
 * Koin module bodies chosen by kind; each module kind registers the definitions of the booking, backup,
 * account and list features into the module it is given and returns Unit. Kinds without a body here throw.
 */
class DiDefinitionLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Branches on kind before reading p1, so an unknown kind throws UnsupportedOperationException
     * whatever p1 is. Only kinds 10, 11, 12, 21, 28 and 29 have a body, and each of them ends by
     * returning Unit after its last registration.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> {
            // A p1 that is not a Module fails here with ClassCastException before any definition
            // is registered, so a wrong argument never leaves a module half filled.
            val module = p1 as Module
            // Kind 10 takes every definition from Di4DefinitionFactory with first argument 2:
            // booking navigation and view models, UI state, climate and plan loaders, sync, store
            // state and the vehicle backup steps. factory makes Koin build a new instance on each
            // resolution, and the type in the cast is the key, so asking for
            // SuccessBookingNavigation returns what this definition builds.
            module.factory(definition = Di4DefinitionFactory(2, 0) as Definition<SuccessBookingNavigation>)
            module.factory(definition = Di4DefinitionFactory(2, 1) as Definition<ServiceDetailSelectAction>)
            module.factory(definition = Di4DefinitionFactory(2, 2) as Definition<ClearSessionAction>)
            module.factory(definition = Di4DefinitionFactory(2, 3) as Definition<BookingHistoryNavigation>)
            module.factory(definition = Di4DefinitionFactory(2, 5) as Definition<BookingViewModel2>)
            module.factory(definition = Di4DefinitionFactory(2, 6) as Definition<BookingSummaryViewModel>)
            module.factory(definition = Di4DefinitionFactory(2, 7) as Definition<ServiceBookingViewModel2>)
            module.factory(definition = Di4DefinitionFactory(2, 8) as Definition<VehicleDetailViewModel>)
            module.factory(definition = Di4DefinitionFactory(2, 9) as Definition<ServiceListLoadViewModel>)
            module.factory(definition = Di4DefinitionFactory(2, 10) as Definition<UiStateStore>)
            // single instead of factory: Koin builds NavigationState once, on its first
            // resolution, and hands that same instance to every later request, so all its users
            // share its state. ResolveRepository two lines below is held the same way; every other
            // kind 10 definition is a factory.
            module.single(definition = Di4DefinitionFactory(2, 11) as Definition<NavigationState>)
            module.factory(definition = Di4DefinitionFactory(2, 12) as Definition<ActivateVentilationAction>)
            module.single(definition = Di4DefinitionFactory(2, 13) as Definition<ResolveRepository>)
            module.factory(definition = Di4DefinitionFactory(2, 14) as Definition<ClimateObserver>)
            module.factory(definition = Di4DefinitionFactory(2, 15) as Definition<PlanLoader>)
            module.factory(definition = Di4DefinitionFactory(2, 16) as Definition<StatusProvider>)
            module.factory(definition = Di4DefinitionFactory(2, 17) as Definition<ClimateFlowProvider>)
            module.factory(definition = Di4DefinitionFactory(2, 18) as Definition<PlanSelector>)
            module.factory(definition = Di4DefinitionFactory(2, 19) as Definition<SyncUseCase>)
            module.factory(definition = Di4DefinitionFactory(2, 20) as Definition<StoreStateProvider>)
            module.factory(definition = Di4DefinitionFactory(2, 21) as Definition<DataValidityFlow>)
            module.factory(definition = Di4DefinitionFactory(2, 22) as Definition<ReadStateAction>)
            module.factory(definition = Di4DefinitionFactory(2, 23) as Definition<BackupDetailSelector>)
            module.factory(definition = Di4DefinitionFactory(2, 24) as Definition<CreateVehicleServicesBackupAction>)
            module.factory(definition = Di4DefinitionFactory(2, 25) as Definition<VehicleServicesBackupDetailAction>)
            module.factory(definition = Di4DefinitionFactory(2, 26) as Definition<SpecialCharacterCheck>)
            module.factory(definition = Di4DefinitionFactory(2, 27) as Definition<AssignStateAction>)
            module.factory(definition = Di4DefinitionFactory(2, 28) as Definition<NotifyResultAction>)
            module.factory(definition = Di4DefinitionFactory(2, 29) as Definition<ReadDataFlagAction>)
            Unit
        }
        11 -> {
            val module = p1 as Module
            // Kind 11 mixes four sources: Di7ModuleFactories for the licence and consent view
            // models, inline lambdas for the consent contexts, account, libraries and booking
            // source, app.di4.ViewModelFactory for the player view model, and Di7ServiceFactory
            // with first argument 2 for checkout, crash, how-to, config and login steps.
            module.factory(definition = Di7ModuleFactories(0) as Definition<DailyChallengeProgress>)
            module.factory(definition = Di7ModuleFactories(2) as Definition<ParkingManeuverDirectionSideStatus>)
            // The full package is written out because the short name ToStringHelper is already
            // taken by the import of app.consent3.ToStringHelper; dropping the prefix would
            // register the other class's type.
            module.factory(definition = Di7ModuleFactories(3) as Definition<app.licenses.ToStringHelper>)
            module.factory(definition = Di7ModuleFactories(6) as Definition<ParkingScenario>)
            module.factory(definition = Di7ModuleFactories(7) as Definition<LatestMove>)
            module.factory(definition = Di7ModuleFactories(9) as Definition<QuabeNex>)
            module.factory(definition = Di7ModuleFactories(13) as Definition<OpenSourceLicenseSelector>)
            module.factory(definition = Di7ModuleFactories(15) as Definition<DrivingDirection>)
            module.factory(definition = Di7ModuleFactories(20) as Definition<BookingListMapper>)
            module.factory(definition = Di7ModuleFactories(21) as Definition<ReminderViewModel>)
            module.factory(definition = Di7ModuleFactories(22) as Definition<FeedViewModel>)
            module.factory(definition = Di7ModuleFactories(23) as Definition<SearchViewModel>)
            module.factory(definition = Di7ModuleFactories(24) as Definition<PermissionViewModel>)
            module.factory(definition = Di7ModuleFactories(25) as Definition<SessionViewModel>)
            module.factory(definition = Di7ModuleFactories(26) as Definition<PurchaseViewModel>)
            module.factory(definition = Di7ModuleFactories(27) as Definition<SettingsViewModel>)
            module.factory(definition = Di7ModuleFactories(28) as Definition<LinkAccountViewModel>)
            module.factory(definition = Di7ModuleFactories(29) as Definition<ConsentViewModel>)
            // The consent contexts and the account that ModuleFactories' consent loaders resolve: each
            // context pairs the API client with the ConsentsApi loader.
            module.factory<app.licenses.LicenseProvider> { app.bookinglist.VehicleContext(get(), get(named(ConsentsApi::class.getFullName() + "null"))) }
            // Each of these lambdas runs only when the type is resolved. The first get() takes its
            // type from the constructor's first parameter. The named qualifier, ConsentsApi's full
            // class name followed by the text "null", must equal the qualifier the loader was
            // registered under, or Koin fails to find a definition at that point.
            module.factory<app.licenses.Battery> { app.bookinglist.DealerContext(get(), get(named(ConsentsApi::class.getFullName() + "null"))) }
            // Each context is filed under the type in angle brackets, not under the class it
            // builds, so a request for ContactContext itself would not find this definition; only
            // LicenseStore does.
            module.factory<app.licenses.LicenseStore> { app.bookinglist.ContactContext(get(), get(named(ConsentsApi::class.getFullName() + "null"))) }
            module.factory<app.licenses.StoppingReasonStatus> { app.bookinglist.InvoiceContext(get(), get(named(ConsentsApi::class.getFullName() + "null"))) }
            // Written with its full package because SettingsViewModel alone names the imported
            // app.consent2.SettingsViewModel, which Di7ModuleFactories(27) registers a few lines
            // above.
            module.factory<app.licenses.SettingsViewModel> { app.bookinglist.ReminderContext(get(), get(named(ConsentsApi::class.getFullName() + "null"))) }
            // Filed under AccountHolder, so consumers must ask for that type. Its single get() is
            // typed by AccountFetcher's constructor parameter and resolved anew on each request,
            // since this is a factory.
            module.factory<app.account2.AccountHolder> { app.account2.AccountFetcher(get()) }
            // The libraries that DefinitionProvider's case 0 reads from the aboutlibraries metadata.
            module.single<app.about.model.Libs> { app.di7.DefinitionProvider(this, 0).invoke() as app.about.model.Libs }
            // One BookingSource, built from one resolved dependency, serves every consumer of
            // BookingActionSource, because the definition is a single.
            module.single<app.ui.actions.BookingActionSource> { app.ui.actions.BookingSource(get()) }
            module.factory(definition = Di7ServiceFactory(2, 0) as Definition<CheckoutViewModel>)
            module.factory(definition = Di7ServiceFactory(2, 1) as Definition<FlowCollectorAdapter>)
            module.factory(definition = Di7ServiceFactory(2, 2) as Definition<LastCrashRecorder>)
            // CrashTimestampStore and ServiceHolder on the next line are singles, so every
            // consumer sees one shared instance. The surrounding Di7ServiceFactory definitions are
            // factories.
            module.single(definition = Di7ServiceFactory(2, 3) as Definition<CrashTimestampStore>)
            module.single(definition = Di7ServiceFactory(2, 4) as Definition<ServiceHolder>)
            // PlayerViewModel's equipment sources (di4 ViewModelFactory arm 4): the API client with the
            // VehicleInformationApi loader (ServiceFactory arms 5 and 6 build other classes under these names).
            module.factory<app.actions2.ConfigUseCase> { app.actions2.ConfigUseCase(get(), get(named(cz.prinenix.api.bff.v1.VehicleInformationApi::class.getFullName() + "null"))) }
            // Both equipment sources are filed under their own class and take the same qualified
            // loader; as with the consent contexts, the qualifier is the class's full name with
            // "null" appended and must match the loader's registration.
            module.factory<app.actions2.ConfigInteractor> { app.actions2.ConfigInteractor(get(), get(named(cz.prinenix.api.bff.v1.VehicleInformationApi::class.getFullName() + "null"))) }
            // The player (vehicle equipment and manuals) view model over those sources, registered as
            // the other di4 view models are (ModuleLambda, modules3 ModuleDefinition).
            module.factory(definition = app.di4.ViewModelFactory(4) as Definition<app.viewmodel2.PlayerViewModel>)
            module.factory(definition = Di7ServiceFactory(2, 7) as Definition<ShowHowToVideosListAction>)
            module.factory(definition = Di7ServiceFactory(2, 8) as Definition<ShowHowToVideoAction>)
            module.factory(definition = Di7ServiceFactory(2, 9) as Definition<AssignEmptyAction>)
            module.factory(definition = Di7ServiceFactory(2, 10) as Definition<ValueSupplier>)
            module.factory(definition = Di7ServiceFactory(2, 12) as Definition<ConfigLoader>)
            // StateHolder is the only single in this run of Di7ServiceFactory definitions. Every
            // other one, from the how-to actions through the login, token and logout steps, is a
            // factory and is built anew per request.
            module.single(definition = Di7ServiceFactory(2, 13) as Definition<StateHolder>)
            module.factory(definition = Di7ServiceFactory(2, 14) as Definition<UrlLoader>)
            module.factory(definition = Di7ServiceFactory(2, 15) as Definition<RedirectLoginHandler>)
            module.factory(definition = Di7ServiceFactory(2, 16) as Definition<DetailController>)
            module.factory(definition = Di7ServiceFactory(2, 17) as Definition<ConnectTokenProvider>)
            module.factory(definition = Di7ServiceFactory(2, 18) as Definition<LoginPageLoader>)
            module.factory(definition = Di7ServiceFactory(2, 19) as Definition<DescriptionGetter>)
            module.factory(definition = Di7ServiceFactory(2, 20) as Definition<ErrorMessageGetter>)
            module.factory(definition = Di7ServiceFactory(2, 21) as Definition<ValueGetter>)
            module.factory(definition = Di7ServiceFactory(2, 22) as Definition<TokenExchangeCall>)
            module.factory(definition = Di7ServiceFactory(2, 23) as Definition<TokenRefresher>)
            module.factory(definition = Di7ServiceFactory(2, 24) as Definition<FinishLoginAction>)
            module.factory(definition = Di7ServiceFactory(2, 25) as Definition<LogoutErrorAction>)
            module.factory(definition = Di7ServiceFactory(2, 26) as Definition<LogoutSuccessAction>)
            module.factory(definition = Di7ServiceFactory(2, 27) as Definition<PendingErrorPoller>)
            module.factory(definition = Di7ServiceFactory(2, 28) as Definition<PendingEntries>)
            module.factory(definition = Di7ServiceFactory(2, 29) as Definition<DefaultEventSink>)
            Unit
        }
        12 -> {
            val module = p1 as Module
            // Kind 12 uses three factory families: the definitions package's FactoryDefinition for
            // backup, device state and places actions; the factories package's FactoryDefinition
            // for user profile and card steps; and definitions3's one-argument ModuleDefinition
            // for climate settings and a store adapter. The two FactoryDefinition classes share a
            // simple name and are told apart only by their import aliases.
            module.factory(definition = DefinitionsFactoryDefinition(2, 0) as Definition<app.vehicle.backup.FeatureEnabledChecker>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 1) as Definition<ChargingStateChecker>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 2) as Definition<StartSyncAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 3) as Definition<BackupFlowProvider>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 4) as Definition<FetchTokenAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 5) as Definition<ObserveFlowAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 6) as Definition<ServiceBackupLookup>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 7) as Definition<ReadCounterAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 8) as Definition<ServiceBackupListFetcher>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 9) as Definition<SendBackupAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 10) as Definition<CreateBackupFlowAction>)
            // DeviceStateHolder is kind 12's only single, so every consumer shares one instance.
            // All the other definitions in this branch, the inline BackupContinueViewModel
            // included, are factories.
            module.single(definition = DefinitionsFactoryDefinition(2, 11) as Definition<DeviceStateHolder>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 12) as Definition<BackupSetupViewModel>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 13) as Definition<BackupViewModel>)
            // The backup flow's continue confirmation: back through the same ListenerInvoker as the name form's.
            module.factory<BackupContinueViewModel> { BackupContinueViewModel(get<app.action3.ListenerInvoker>()) }
            module.factory(definition = DefinitionsFactoryDefinition(2, 14) as Definition<VehicleServicesViewModel>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 15) as Definition<SignOutAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 16) as Definition<SourceGetter>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 17) as Definition<ReloadAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 18) as Definition<ChargingBoundAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 19) as Definition<QuabeNexAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 20) as Definition<ChargingStateAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 21) as Definition<MapChargingFilterAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 22) as Definition<MapSelectAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 23) as Definition<PlaceByIdLoader>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 24) as Definition<ClearStateAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 25) as Definition<ClearChargerAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 26) as Definition<ResetStateAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 27) as Definition<CombinedFlowAction>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 28) as Definition<EventCollector>)
            module.factory(definition = DefinitionsFactoryDefinition(2, 29) as Definition<StateEmitAction>)
            // From here the factories package's FactoryDefinition supplies the definitions. Unlike
            // the run above, its numbers skip, going from 6 to 16 and on to 28.
            module.factory(definition = FactoriesFactoryDefinition(2, 0) as Definition<ValidateUserAction>)
            module.factory(definition = FactoriesFactoryDefinition(2, 1) as Definition<ObserveValidityAction>)
            module.factory(definition = FactoriesFactoryDefinition(2, 2) as Definition<GetUserStateAction>)
            module.factory(definition = FactoriesFactoryDefinition(2, 3) as Definition<LogoutUseCase>)
            module.factory(definition = FactoriesFactoryDefinition(2, 4) as Definition<CollectAction>)
            // The full package separates this FeedViewModel from the imported
            // app.consent2.FeedViewModel that kind 11 registers; each is filed under its own type.
            module.factory(definition = FactoriesFactoryDefinition(2, 5) as Definition<app.userprofile.FeedViewModel>)
            module.factory(definition = FactoriesFactoryDefinition(2, 6) as Definition<OpenProfileAction>)
            module.factory(definition = FactoriesFactoryDefinition(2, 16) as Definition<CountryListProvider>)
            module.factory(definition = FactoriesFactoryDefinition(2, 17) as Definition<CountryListProvider>)
            module.factory(definition = FactoriesFactoryDefinition(2, 22) as Definition<DeepLinkResolver>)
            module.factory(definition = FactoriesFactoryDefinition(2, 23) as Definition<CardLookup>)
            module.factory(definition = FactoriesFactoryDefinition(2, 27) as Definition<ConfirmationCheck>)
            module.factory(definition = FactoriesFactoryDefinition(2, 28) as Definition<CardStatusChecker>)
            // definitions3's ModuleDefinition takes a single number, unlike the two-argument
            // factory classes used above.
            module.factory(definition = Definitions3ModuleDefinition(0) as Definition<SettingsCollector>)
            module.factory(definition = Definitions3ModuleDefinition(4) as Definition<FieldSupplier>)
            // Written in full because FlowCollectorAdapter alone names the imported
            // app.crash2.FlowCollectorAdapter, which kind 11 registers through Di7ServiceFactory.
            module.factory(definition = Definitions3ModuleDefinition(18) as Definition<app.data.store.FlowCollectorAdapter>)
            Unit
        }
        21 -> {
            val module = p1 as Module
            // Kind 21 registers di13's account, list, review and profile view models with the
            // country checks and service detail flows, then di18's charging loaders, settings,
            // content and repositories.
            module.factory(definition = Di13DefinitionFactory(2, 11) as Definition<AccountViewModel>)
            module.factory(definition = Di13DefinitionFactory(2, 12) as Definition<ListViewModel>)
            module.factory(definition = Di13DefinitionFactory(2, 13) as Definition<ReviewViewModel>)
            module.factory(definition = Di13DefinitionFactory(2, 14) as Definition<ProfileViewModel>)
            module.factory(definition = Di13DefinitionFactory(2, 15) as Definition<CountryValidator>)
            module.factory(definition = Di13DefinitionFactory(2, 16) as Definition<CountryResolver>)
            module.factory(definition = Di13DefinitionFactory(2, 18) as Definition<ServiceValidationFlow>)
            module.factory(definition = Di13DefinitionFactory(2, 20) as Definition<VehicleRequestService>)
            module.factory(definition = Di13DefinitionFactory(2, 21) as Definition<ServiceSaveFlow>)
            module.factory(definition = Di13DefinitionFactory(2, 22) as Definition<ServiceRefreshFactory>)
            module.factory(definition = Di13DefinitionFactory(2, 23) as Definition<ServiceRefreshFlow>)
            module.factory(definition = Di13DefinitionFactory(2, 24) as Definition<UserProfileSource>)
            module.factory(definition = Di13DefinitionFactory(2, 29) as Definition<Catalog>)
            // The di18 numbers appear out of order (4, 5, 26, 8, 15, 6, 28, 29). Each number is
            // paired with its type on its own line, and the keys are distinct, so the order only
            // sets the sequence of registration.
            module.factory(definition = Di18DefinitionFactory(2, 4) as Definition<ChargingProfilesLoader>)
            module.factory(definition = Di18DefinitionFactory(2, 5) as Definition<ChargingStateLoader>)
            module.factory(definition = Di18DefinitionFactory(2, 26) as Definition<ThemeSettings>)
            // FeedRepository, UserRepository and VehicleRepository are singles, so one instance of
            // each serves the whole graph. The loaders and settings around them are factories.
            module.single(definition = Di18DefinitionFactory(2, 8) as Definition<FeedRepository>)
            module.factory(definition = Di18DefinitionFactory(2, 15) as Definition<charging.NotificationSettings>)
            module.factory(definition = Di18DefinitionFactory(2, 6) as Definition<ContentRepository>)
            module.single(definition = Di18DefinitionFactory(2, 28) as Definition<UserRepository>)
            module.single(definition = Di18DefinitionFactory(2, 29) as Definition<VehicleRepository>)
            Unit
        }
        28 -> {
            val module = p1 as Module
            // Kind 28 registers di20's networking pieces (installation id, environment, retry
            // counting and interception, the API requester, the certificate store configuration),
            // the loading notifiers, diagnostics, sync, remote flags and the fuel and routing
            // steps. All are factories except BindingOptions below.
            module.factory(definition = Di20ServiceDefinitions(2, 3) as Definition<InstallationIdProvider>)
            module.factory(definition = Di20ServiceDefinitions(2, 4) as Definition<EnvironmentProvider>)
            module.factory(definition = Di20ServiceDefinitions(2, 5) as Definition<RetryCounter>)
            module.factory(definition = Di20ServiceDefinitions(2, 7) as Definition<RetryInterceptor>)
            module.factory(definition = Di20ServiceDefinitions(2, 8) as Definition<ApiRequester>)
            module.factory(definition = Di20ServiceDefinitions(2, 10) as Definition<JniCertStoreConfigurationResource>)
            module.factory(definition = Di20ServiceDefinitions(2, 11) as Definition<LoadingFlagSetter>)
            module.factory(definition = Di20ServiceDefinitions(2, 16) as Definition<SilentLoadingNotifier>)
            module.factory(definition = Di20ServiceDefinitions(2, 17) as Definition<ContextProvider>)
            module.factory(definition = Di20ServiceDefinitions(2, 18) as Definition<SyncRunner>)
            module.factory(definition = Di20ServiceDefinitions(2, 19) as Definition<RuntimeProvider>)
            module.factory(definition = Di20ServiceDefinitions(2, 21) as Definition<ExperimentFlags>)
            module.factory(definition = Di20ServiceDefinitions(2, 22) as Definition<RemoteConfig>)
            // The invite screen's code sharer posts to the same FlowSink.
            module.factory { app.flow5.BraveLinViewModel(get()) }
            module.factory(definition = Di20ServiceDefinitions(2, 23) as Definition<ServiceBinding>)
            // One BindingOptions for the app: the activity collects the requests that the screens' FlowSink posts.
            module.single(definition = Di20ServiceDefinitions(2, 24) as Definition<BindingOptions>) bind FlowSink::class
            // The fuel consent, disclaimer, route request and store state steps are factories, so
            // each resolution builds a fresh one and they keep no state between uses.
            module.factory(definition = Di20ServiceDefinitions(2, 25) as Definition<OpenFuelConsent>)
            module.factory(definition = Di20ServiceDefinitions(2, 26) as Definition<OpenFuelDisclaimer>)
            module.factory(definition = Di20ServiceDefinitions(2, 27) as Definition<RouteRequest>)
            module.factory(definition = Di20ServiceDefinitions(2, 28) as Definition<StateGetter>)
            module.factory(definition = Di20ServiceDefinitions(2, 29) as Definition<StoreStateSetter>)
            Unit
        }
        29 -> {
            val module = p1 as Module
            // Inside this file DiDefinitionLambda means di.DefinitionLambda, through the import
            // alias. In Kotlin an explicit import takes precedence over a class of the same name
            // in the current package, and only the imported class has this two-argument form.
            module.factory(definition = DiDefinitionLambda(2, 1) as Definition<ItemLoader>)
            // Kind 28 also registers a SyncRunner definition, built by Di20ServiceDefinitions.
            module.factory(definition = DiDefinitionLambda(2, 27) as Definition<SyncRunner>)
            Unit
        }
        else -> throw UnsupportedOperationException("DiDefinitionLambda has no body for kind $kind")
    }
}
