/*
 * Registers Koin definitions and maps one certificate record, chosen by the integer kind fixed at
 * construction. invoke casts its single argument to what the kind expects. Kinds 15, 20, 21, 26
 * and 29 take a Koin Module, register factory, single and viewModel definitions into it and return
 * Unit. Kind 25 turns a CertificateMetadataDto into a DigitalCertificate. Most definitions come
 * from other kind-indexed definition classes, cast unchecked to Definition of the registered type.
 * Because Koin's factory and single are reified on that type argument, the cast alone decides the
 * type each definition is looked up under. Any other kind throws UnsupportedOperationException.
 */
package app.modules3

import app.biometric.BiometricViewModel
import app.biometric.SpinPinsFormViewModel
import app.biometric.SpinPinsIdleViewModel
import app.biometric.SpinPinsInitViewModel
import app.biometric.SpinPinsLoadViewModel
import app.biometric.SpinPinsObserverViewModel
import app.biometric.SpinPinsRouteViewModel
import app.biometric.SpinPinsStateProvider
import app.biometric.SpinViewModel
import app.biometric.spin.AccountUseCase
import app.biometric.spin.BiometricResetAction
import app.biometric.spin.BiometricStatusCheck
import app.biometric.spin.RawValueSupplier
import app.biometric.spin.RefreshTokenSupplier
import app.biometric.spin.SpinCommitter
import app.biometric.spin.SpinEventHandler
import app.biometric.spin.SpinValidator
import app.biometric.spin.SyncUseCase
import app.biometric.spin.ThemeStore
import app.biometric.spin.TokenCollector
import app.biometric.spin.TokenCompletion
import app.biometric.spin.UserDataSupplier
import app.bravelin.FeedbackViewModel
import app.checkout2.MainViewModel
import app.checks.StringPredicateStep
import app.config11.ServiceDefinition as Config11ServiceDefinition
import app.contact.prefs.ContactDetailsAction
import app.contact.prefs.ContactUsConsentAction
import app.contact.prefs.ContactUsEnabledGetter
import app.contact.prefs.ContactUsEnabledSetter
import app.contact.prefs.ContactUsShakePreference
import app.contact.prefs.DebuggerAction
import app.contact.prefs.VehicleFeedbackAction
import app.contact.prefs.VehicleFeedbackSendingAction
import app.data.pipeline.UserRepository
import app.database.access.DefinitionFactory as AccessDefinitionFactory
import app.deeplink5.ApiAuthenticator
import app.deeplink5.ApiCoordinator
import app.deeplink5.ApiRepository
import app.deeplink5.DeepLinkHandler
import app.deeplink5.DeliveredInspectAction
import app.deeplink5.DemoGarageAction
import app.deeplink5.DiscoverAction
import app.deeplink5.ForceUpdateAction
import app.deeplink5.OrderedInspectAction
import app.deeplink5.PrivacyEventAction
import app.deeplink5.ReadStateAction
import app.deeplink5.ResetAction
import app.deeplink5.SetFlagAction
import app.deeplink5.StartAction
import app.deeplink5.ToggleFlagAction
import app.deeplink5.TriggerAction
import app.demo.DemoEnabledPreference
import app.demo.VehicleRefreshAction
import app.di34.DependencyDefinitions as Di34DependencyDefinitions
import app.di35.DataLoader
import app.di37.ModuleDefinitionFactory as Di37ModuleDefinitionFactory
import app.di39.FactoryDefinition as Di39FactoryDefinition
import app.config15.DefinitionLambda as Config15Definitions
import app.dispatch9.DataSupplier
import app.dispatch9.InputForwarder
import app.dispatch9.StateHandler
import app.enrollment2.SearchServiceAction
import app.feature.shake.ClearDraftAction
import app.feature.shake.DraftClearer
import app.feature.shake.DraftMapCollector
import app.feature.shake.FalseProvider
import app.feature.shake.MemorandumUrlProvider
import app.feature.shake.ShakeFeature
import app.feature.shake.ShakeInputFlow
import app.flags3.FlagStore
import app.flags3.Navigator
import app.climate.SettingsNavigator
import app.flows.CombinedFlowFactory
import app.flows.FlowProvider
import app.flows.LoadVehicleDetailsAction
import app.garage.RouteViewModel
import app.map.actions.EmitLocationAction
import app.map.actions.EmitMapAction
import app.map.actions.FavouritePlaceHandler
import app.map.actions.LoadLocationAction
import app.map.actions.LoadRouteCallback
import app.map.actions.LoadStatusAction
import app.map.actions.MapRouteDetailHandler
import app.flow14.ConnectivityInitializer
import app.binding2.RepositoryBinding
import app.commission.query.OrderedVehicleSync
import app.di34.ModuleDefinitionLambda as Di34ModuleDefinitionLambda
import app.garage.GuestViewModel
import cz.prinenix.api.bff_garage.v2.GarageApi
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.map.actions.OpenFavouritesAction
import app.map.actions.OpenMapRouteDetailAction
import app.map.actions.OpenMapRouteEditAction
import app.map.actions.OpenSearchServiceAction
import app.map.actions.OpenServiceDetailAction
import app.map.actions.PartnerListMapper
import app.map.actions.PartnerLoadHandler
import app.map.actions.PartnerSearchTracker
import app.map.actions.PlaceSubmitAction
import app.map.actions.SaveLocationAction
import app.map.actions.SearchRoutesAction
import app.map.actions.SelectLocationAction
import app.map4.MapDebugFlagReader
import app.map4.MapDebugPreference
import app.spin.ui.ConnectivityMonitor
import app.biometric.spin.ItemRepository as SpinBridge
import connectivity.CarStatusRepository as SpinCiphers
import flow2.NetworkMonitor as SpinBridgeFlows
import app.notification2.NotificationPermissionSync
import app.notification2.NotificationSubscriber
import app.notification2.TaskRepository
import app.notifications.NotificationFactory
import app.notifications.ProgressNotificationBuilder
import app.order.OrderDetailViewModel
import app.order.OrderListViewModel
import app.pipeline2.DemoFlagReader
import app.pipeline3.EventBus
import app.pipeline3.NetworkClient
import app.places3.ChargeSessionManager
import app.places3.ChargeSessionStore
import app.places3.FavouritePlacesViewModel
import app.screenflow.ItemViewModel
import app.screenflow.ScreenViewModel
import app.settings.actions2.BugReportAction
import app.settings.actions2.ContactUsAction
import app.settings.actions2.NotificationSettingsAction
import app.settings.actions2.VehicleServicesBackupAction
import app.settings.actions2.WakeUpSettingsAction
import app.spin.SpinActionRunner
import app.spin.SpinKeyStore
import app.store.StoreModel
import app.store.StoreState
// (kind 20's ParkingManeuverDirectionSideStatus exists nowhere: see below)
import app.subscription.StateSink
import app.vehicle10.OrderDetailAction
import app.vehicle10.VehicleHost
import app.servicedetail.ServiceDetailSource
import app.zensania.ConsentFlowProvider
import app.zensania.ConsentStateCollector
import app.zensania.EnvironmentResolver
import app.zensania.InputSubmitter
import app.zensania.LegalDocumentsAction
import app.zensania.LegalDocumentsFlowProvider
import app.zensania.MarketConfigFlowProvider
import app.zensania.SettingsStateCollector
import app.zensania.SubscriptionFlowProvider
import app.zensania.SubscriptionStatusProvider
import app.zensania.ZensaniaFlowNavigator
import app.zensania.ZensaniaSubscribeAction
import app.logging.Logger2
import app.certificate4.DigitalCertificate
import cz.prinenix.api.bff.v1.CertificateMetadataDto
import org.koin.core.definition.Definition
import app.api.ApiClient2
import org.koin.core.module.Module
import org.koin.dsl.bind
import place.ItemQuery
import vehicle.di.DefinitionFactory as DiDefinitionFactory

/**
 * Koin module bodies chosen by kind; each module kind registers the definitions of the settings, spin,
 * maps and feedback features into the module it is given and returns Unit. Kinds without a body here throw.
 */
class ModuleLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The when expression is the function's result: Unit for the module kinds and the certificate
     * for kind 25. Each branch casts p1 without a check, so passing a Module to kind 25, or
     * anything else to a module kind, fails with ClassCastException before anything is registered.
     * A null argument fails the same cast with NullPointerException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Registers route, demo, consent, legal document, subscription, store and map debug
        // definitions, all from Config11ServiceDefinition group 2. The second constructor argument
        // picks the definition, so the index next to each type is what ties that type to its
        // builder.
        15 -> {
            val module = p1 as Module
            // A factory definition builds a new instance on every lookup. The Definition cast is
            // erased at runtime, so if index and type are paired wrongly, nothing fails here; it
            // fails later as a ClassCastException in whoever resolves the type.
            module.factory(definition = Config11ServiceDefinition(2, 0) as Definition<RouteViewModel>)
            module.factory(definition = Config11ServiceDefinition(2, 1) as Definition<VehicleRefreshAction>)
            module.factory(definition = Config11ServiceDefinition(2, 2) as Definition<DemoEnabledPreference>)
            module.factory(definition = Config11ServiceDefinition(2, 3) as Definition<DemoFlagReader>)
            module.factory(definition = Config11ServiceDefinition(2, 4) as Definition<StringPredicateStep>)
            // The package is written out here because the imported UserRepository is another
            // class, app.data.pipeline.UserRepository. As a single, one instance is created on
            // first lookup and then shared for the life of the Koin container.
            module.single(definition = Config11ServiceDefinition(2, 5) as Definition<app.user.UserRepository>)
            module.factory(definition = Config11ServiceDefinition(2, 6) as Definition<ConsentFlowProvider>)
            module.factory(definition = Config11ServiceDefinition(2, 7) as Definition<LegalDocumentsAction>)
            module.factory(definition = Config11ServiceDefinition(2, 8) as Definition<InputSubmitter>)
            module.factory(definition = Config11ServiceDefinition(2, 9) as Definition<ConsentStateCollector>)
            // DataLoader is a single, so every consumer in this container receives the same loader
            // instance rather than a fresh one.
            module.single(definition = Config11ServiceDefinition(2, 10) as Definition<DataLoader>)
            module.factory(definition = Config11ServiceDefinition(2, 11) as Definition<EnvironmentResolver>)
            module.factory(definition = Config11ServiceDefinition(2, 12) as Definition<SettingsStateCollector>)
            module.factory(definition = Config11ServiceDefinition(2, 13) as Definition<SubscriptionStatusProvider>)
            module.factory(definition = Config11ServiceDefinition(2, 14) as Definition<ZensaniaFlowNavigator>)
            module.factory(definition = Config11ServiceDefinition(2, 15) as Definition<ZensaniaSubscribeAction>)
            module.factory(definition = Config11ServiceDefinition(2, 16) as Definition<LegalDocumentsFlowProvider>)
            module.factory(definition = Config11ServiceDefinition(2, 17) as Definition<MarketConfigFlowProvider>)
            module.factory(definition = Config11ServiceDefinition(2, 18) as Definition<SubscriptionFlowProvider>)
            // EventBus is registered as a factory, so each lookup gets its own instance. Consumers
            // that need to see the same events must share it some other way than resolving it
            // separately.
            module.factory(definition = Config11ServiceDefinition(2, 21) as Definition<EventBus>)
            // One store: InputSubmitter (the station's chosen charge point) writes what LegalDocumentsAction reads.
            module.single(definition = Config11ServiceDefinition(2, 22) as Definition<StoreModel>)
            // bind adds ItemQuery as a second lookup type for this same single.
            // get<NetworkClient>() and get<ItemQuery>() then return one shared instance, which
            // only works if the built NetworkClient is also an ItemQuery.
            module.single(definition = Config11ServiceDefinition(2, 23) as Definition<NetworkClient>) bind ItemQuery::class
            // One store: ZensaniaFlowNavigator writes the flow asked for, which the flow screen's ScreenViewModel reads.
            module.single(definition = Config11ServiceDefinition(2, 24) as Definition<StoreState>)
            // ItemViewModel and ScreenViewModel are plain factories, not viewModel definitions.
            // Koin builds a new one on each lookup, and whatever they share goes through singles
            // such as the StoreState above.
            module.factory(definition = Config11ServiceDefinition(2, 25) as Definition<ItemViewModel>)
            module.factory(definition = Config11ServiceDefinition(2, 26) as Definition<ScreenViewModel>)
            module.factory(definition = Config11ServiceDefinition(2, 27) as Definition<MapDebugFlagReader>)
            module.factory(definition = Config11ServiceDefinition(2, 28) as Definition<MapDebugPreference>)
            module.factory(definition = Config11ServiceDefinition(2, 29) as Definition<Logger2>)
            // The module kinds register as a side effect and return Unit as the branch value, so a
            // caller gets nothing from them but a filled Module.
            Unit
        }
        // Registers deep-link, API, flag, navigation, map route and garage definitions, mostly
        // from Di37ModuleDefinitionFactory by its index, plus a few definitions built inline with
        // get() calls.
        20 -> {
            val module = p1 as Module
            module.factory(definition = Di37ModuleDefinitionFactory(1) as Definition<SearchServiceAction>)
            // di37 kind 4 builds a ParkingManeuverDirectionSideStatus over the ApiSession, a class that exists nowhere (its arm throws): not registered
            module.factory(definition = Di37ModuleDefinitionFactory(5) as Definition<DeepLinkHandler>)
            module.factory(definition = Di37ModuleDefinitionFactory(6) as Definition<ApiAuthenticator>)
            module.factory(definition = Di37ModuleDefinitionFactory(7) as Definition<ApiCoordinator>)
            module.factory(definition = Di37ModuleDefinitionFactory(8) as Definition<ToggleFlagAction>)
            // ApiRepository is a single, so the actions registered around it that resolve it all
            // work against one repository instance.
            module.single(definition = Di37ModuleDefinitionFactory(9) as Definition<ApiRepository>)
            module.factory(definition = Di37ModuleDefinitionFactory(11) as Definition<ResetAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(12) as Definition<DemoGarageAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(13) as Definition<StateSink>)
            module.factory(definition = Di37ModuleDefinitionFactory(14) as Definition<ReadStateAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(18) as Definition<PrivacyEventAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(19) as Definition<DiscoverAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(20) as Definition<TriggerAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(21) as Definition<DeliveredInspectAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(22) as Definition<OrderedInspectAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(23) as Definition<StartAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(24) as Definition<SetFlagAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(25) as Definition<ForceUpdateAction>)
            // Navigator is a single. The SettingsNavigator registration below answers with this
            // same instance, so settings navigation and app navigation go through one object.
            module.single(definition = Di37ModuleDefinitionFactory(26) as Definition<Navigator>)
            // The climate settings actions (definitions3 kinds 6-9) navigate through the app's Navigator.
            module.factory<SettingsNavigator> { get<Navigator>() }
            // FlagStore is a single. The flag actions here, such as ToggleFlagAction and
            // SetFlagAction, therefore read and write the same store when they resolve it.
            module.single(definition = Di37ModuleDefinitionFactory(27) as Definition<FlagStore>)
            module.factory(definition = Di37ModuleDefinitionFactory(28) as Definition<PlaceSubmitAction>)
            module.factory(definition = Di37ModuleDefinitionFactory(29) as Definition<MapRouteDetailHandler>)
            // Each get() is resolved by the constructor parameter type at that position. Every one
            // of the four types must be registered in some loaded module, or the lookup throws
            // when a ConnectivityInitializer is first requested, not at registration.
            module.factory { ConnectivityInitializer(get(), get(), get(), get()) }
            // The garage's remote calls (GarageCalls, GetGarageContinuation) over the GarageApi loader, as the
            // garage repositories of di41 get it; the ordered vehicles' store as di34 definition 28 builds it.
            module.factory { RepositoryBinding(get(), get(named(GarageApi::class.getFullName() + "null"))) }
            // OrderedVehicleSync is a single built by definition 28 of the di34 module lambda, so
            // one sync instance is shared by whatever resolves it.
            module.single(definition = Di34ModuleDefinitionLambda(28) as Definition<OrderedVehicleSync>)
            // The garage screen's view model (GarageStates and DemoRoute take it by koinViewModel).
            module.viewModel {
                // The twenty-eight get() calls fill the constructor positionally by inferred
                // parameter type. If a constructor parameter is added, removed or reordered, this
                // call must change to match. Any parameter type not registered anywhere fails only
                // when the view model is first requested.
                GuestViewModel(
                    get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                    get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
                )
            }
            // Unit again ends the module kind; the registrations above are its only effect.
            Unit
        }
        // Registers the S-PIN, token, sync, biometric and key store definitions, all from
        // Di34DependencyDefinitions group 2, except the inline BiometricStatusCheck.
        21 -> {
            val module = p1 as Module
            // SpinCommitter, SpinValidator and TokenCollector are factories, so each user gets a
            // fresh instance. The shared state of this feature sits in the singles ThemeStore,
            // SpinKeyStore and the two bridge and cipher singles.
            module.factory(definition = Di34DependencyDefinitions(2, 0) as Definition<SpinCommitter>)
            module.factory(definition = Di34DependencyDefinitions(2, 1) as Definition<SpinValidator>)
            module.factory(definition = Di34DependencyDefinitions(2, 2) as Definition<TokenCollector>)
            module.factory(definition = Di34DependencyDefinitions(2, 3) as Definition<ConnectivityMonitor>)
            module.factory(definition = Di34DependencyDefinitions(2, 4) as Definition<SpinEventHandler>)
            module.factory(definition = Di34DependencyDefinitions(2, 5) as Definition<TokenCompletion>)
            // The device's biometric status that SpinViewModel (17) and BiometricViewModel (24) read.
            module.factory { BiometricStatusCheck(get()) }
            module.factory(definition = Di34DependencyDefinitions(2, 6) as Definition<SyncUseCase>)
            module.factory(definition = Di34DependencyDefinitions(2, 7) as Definition<UserDataSupplier>)
            module.factory(definition = Di34DependencyDefinitions(2, 8) as Definition<RawValueSupplier>)
            module.factory(definition = Di34DependencyDefinitions(2, 9) as Definition<RefreshTokenSupplier>)
            module.factory(definition = Di34DependencyDefinitions(2, 10) as Definition<BiometricResetAction>)
            module.factory(definition = Di34DependencyDefinitions(2, 11) as Definition<AccountUseCase>)
            // ThemeStore is a single, created once and shared by every consumer in the container.
            module.single(definition = Di34DependencyDefinitions(2, 13) as Definition<ThemeStore>)
            // The S-PIN bridge and the key store ciphers that ConnectivityMonitor (3), TokenCompletion (5) and SyncUseCase (6)
            // take: di34's singles 12 and 16 (the bridge is what ItemRepository resolves to).
            module.single(definition = Di34DependencyDefinitions(2, 12) as Definition<SpinBridgeFlows>) bind SpinBridge::class
            // Registered as a single so that ConnectivityMonitor, TokenCompletion and SyncUseCase
            // resolve one shared cipher instance.
            module.single(definition = Di34DependencyDefinitions(2, 16) as Definition<SpinCiphers>)
            module.factory(definition = Di34DependencyDefinitions(2, 14) as Definition<SpinActionRunner>)
            // SpinKeyStore is a single. All S-PIN consumers therefore hold the same key store,
            // while SpinActionRunner above is rebuilt on each lookup.
            module.single(definition = Di34DependencyDefinitions(2, 15) as Definition<SpinKeyStore>)
            // The S-PIN and biometric screens' view models are registered as factories. Each
            // lookup builds a new instance, and any state between them passes through the singles
            // of this kind.
            module.factory(definition = Di34DependencyDefinitions(2, 17) as Definition<SpinViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 18) as Definition<SpinPinsRouteViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 20) as Definition<SpinPinsFormViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 21) as Definition<SpinPinsObserverViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 22) as Definition<SpinPinsLoadViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 23) as Definition<SpinPinsStateProvider>)
            module.factory(definition = Di34DependencyDefinitions(2, 24) as Definition<BiometricViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 25) as Definition<SpinPinsInitViewModel>)
            module.factory(definition = Di34DependencyDefinitions(2, 26) as Definition<SpinPinsIdleViewModel>)
            // ApiClient2 is definition 28 of the same di34 group, registered as a factory, so each
            // lookup gets its own client object.
            module.factory(definition = Di34DependencyDefinitions(2, 28) as Definition<ApiClient2>)
            Unit
        }
        // Registers the main, favourite places and feedback view models, the map and place
        // actions, the order screens and the notification parts. Definitions come from
        // AccessDefinitionFactory by a single index and from the vehicle.di DefinitionFactory
        // group 2 by index.
        26 -> {
            val module = p1 as Module
            // AccessDefinitionFactory takes one argument, the definition index, while the other
            // builders here take a group and an index.
            module.factory(definition = AccessDefinitionFactory(19) as Definition<MainViewModel>)
            module.factory(definition = AccessDefinitionFactory(20) as Definition<FavouritePlacesViewModel>)
            module.factory(definition = AccessDefinitionFactory(22) as Definition<FeedbackViewModel>)
            // The vehicle.di DefinitionFactory group 2 indices run from 0 to 29 through the rest
            // of this kind, each bound to the type written in its cast.
            module.factory(definition = DiDefinitionFactory(2, 0) as Definition<OpenSearchServiceAction>)
            // The holder of the service selection store that OpenServiceDetailAction (definition 1) and the POI detail
            // tracker write the chosen service into: the ProfileStore single.
            module.factory { ServiceDetailSource(get()) }
            // OpenServiceDetailAction is registered after ServiceDetailSource. Koin resolves
            // lazily at lookup time, though, so the order of registration inside the module does
            // not matter for resolution.
            module.factory(definition = DiDefinitionFactory(2, 1) as Definition<OpenServiceDetailAction>)
            module.factory(definition = DiDefinitionFactory(2, 2) as Definition<SaveLocationAction>)
            module.factory(definition = DiDefinitionFactory(2, 3) as Definition<SelectLocationAction>)
            module.factory(definition = DiDefinitionFactory(2, 4) as Definition<EmitLocationAction>)
            module.factory(definition = DiDefinitionFactory(2, 5) as Definition<EmitMapAction>)
            module.factory(definition = DiDefinitionFactory(2, 6) as Definition<FavouritePlaceHandler>)
            module.factory(definition = DiDefinitionFactory(2, 7) as Definition<PartnerLoadHandler>)
            module.factory(definition = DiDefinitionFactory(2, 8) as Definition<PartnerSearchTracker>)
            module.factory(definition = DiDefinitionFactory(2, 9) as Definition<SearchRoutesAction>)
            module.factory(definition = DiDefinitionFactory(2, 10) as Definition<PartnerListMapper>)
            module.factory(definition = DiDefinitionFactory(2, 11) as Definition<OpenMapRouteDetailAction>)
            module.factory(definition = DiDefinitionFactory(2, 12) as Definition<OpenMapRouteEditAction>)
            module.factory(definition = DiDefinitionFactory(2, 13) as Definition<LoadRouteCallback>)
            module.factory(definition = DiDefinitionFactory(2, 14) as Definition<LoadStatusAction>)
            module.factory(definition = DiDefinitionFactory(2, 15) as Definition<LoadLocationAction>)
            module.factory(definition = DiDefinitionFactory(2, 16) as Definition<OpenFavouritesAction>)
            // ChargeSessionStore and ChargeSessionManager are both singles. Every consumer of
            // either type shares one instance of it for the life of the container.
            module.single(definition = DiDefinitionFactory(2, 17) as Definition<ChargeSessionStore>)
            module.single(definition = DiDefinitionFactory(2, 18) as Definition<ChargeSessionManager>)
            // The navigator as OrderDetailAction (definition 19) holds it: the app's Navigator.
            module.factory<VehicleHost> { get<Navigator>() }
            // OrderDetailAction is a factory; the VehicleHost it may take resolves to the shared
            // Navigator single through the registration just above.
            module.factory(definition = DiDefinitionFactory(2, 19) as Definition<OrderDetailAction>)
            module.factory(definition = DiDefinitionFactory(2, 20) as Definition<OrderListViewModel>)
            module.factory(definition = DiDefinitionFactory(2, 21) as Definition<OrderDetailViewModel>)
            module.factory(definition = DiDefinitionFactory(2, 22) as Definition<DataSupplier>)
            module.factory(definition = DiDefinitionFactory(2, 23) as Definition<StateHandler>)
            module.factory(definition = DiDefinitionFactory(2, 24) as Definition<InputForwarder>)
            module.factory(definition = DiDefinitionFactory(2, 25) as Definition<ProgressNotificationBuilder>)
            module.factory(definition = DiDefinitionFactory(2, 26) as Definition<NotificationFactory>)
            module.factory(definition = DiDefinitionFactory(2, 27) as Definition<NotificationPermissionSync>)
            module.factory(definition = DiDefinitionFactory(2, 28) as Definition<NotificationSubscriber>)
            // TaskRepository is a single, so the notification subscriber and permission sync
            // above, if they resolve it, work on the same repository.
            module.single(definition = DiDefinitionFactory(2, 29) as Definition<TaskRepository>)
            Unit
        }
        // Registers the flow and settings actions, the shake-to-report feature, the feedback form
        // and the contact-us preferences. Definitions come from Di39FactoryDefinition group 2 by
        // index, plus inline definitions and one config15 single.
        29 -> {
            val module = p1 as Module
            module.factory(definition = Di39FactoryDefinition(2, 0) as Definition<CombinedFlowFactory>)
            module.factory(definition = Di39FactoryDefinition(2, 1) as Definition<FlowProvider>)
            module.factory(definition = Di39FactoryDefinition(2, 2) as Definition<LoadVehicleDetailsAction>)
            module.factory(definition = Di39FactoryDefinition(2, 3) as Definition<app.flows.ResetAction>)
            module.factory(definition = Di39FactoryDefinition(2, 4) as Definition<NotificationSettingsAction>)
            module.factory(definition = Di39FactoryDefinition(2, 5) as Definition<VehicleServicesBackupAction>)
            module.factory(definition = Di39FactoryDefinition(2, 6) as Definition<ContactUsAction>)
            module.factory(definition = Di39FactoryDefinition(2, 7) as Definition<BugReportAction>)
            module.factory(definition = Di39FactoryDefinition(2, 8) as Definition<app.settings.actions2.LegalDocumentsAction>)
            module.factory(definition = Di39FactoryDefinition(2, 9) as Definition<WakeUpSettingsAction>)
            module.factory(definition = Di39FactoryDefinition(2, 11) as Definition<VehicleFeedbackSendingAction>)
            module.factory(definition = Di39FactoryDefinition(2, 12) as Definition<ContactUsConsentAction>)
            // Definition indices 13 and 15 of this group are both registered under DebuggerAction,
            // with no qualifier to tell them apart.
            module.factory(definition = Di39FactoryDefinition(2, 13) as Definition<DebuggerAction>)
            module.factory(definition = Di39FactoryDefinition(2, 14) as Definition<FalseProvider>)
            module.factory(definition = Di39FactoryDefinition(2, 15) as Definition<DebuggerAction>)
            module.factory(definition = Di39FactoryDefinition(2, 16) as Definition<ShakeFeature>)
            module.factory(definition = Di39FactoryDefinition(2, 17) as Definition<MemorandumUrlProvider>)
            module.factory(definition = Di39FactoryDefinition(2, 18) as Definition<ShakeInputFlow>)
            // The bug report form (app.ui9's ChargerScreen: koinViewModel()) and what it takes beside the shake feature's
            // parts above: the e-mail check and the report's attachment, the app's logs zipped (AppLogBuilder).
            module.factory { shake.EmailValidator() }
            // AppLogBuilder is built on each lookup from two constructor arguments, each resolved
            // by its inferred parameter type.
            module.factory { app.sync.AppLogBuilder(get(), get()) }
            module.viewModel {
                // The package is written out to separate this form's view model from the imported
                // app.bravelin.FeedbackViewModel, which kind 26 registers. Its fourteen get()
                // calls fill the constructor positionally by type, as with GuestViewModel.
                app.resources2.FeedbackViewModel(
                    get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                )
            }
            module.factory(definition = Di39FactoryDefinition(2, 20) as Definition<VehicleFeedbackAction>)
            module.factory(definition = Di39FactoryDefinition(2, 22) as Definition<DraftMapCollector>)
            module.factory(definition = Di39FactoryDefinition(2, 23) as Definition<ClearDraftAction>)
            module.factory(definition = Di39FactoryDefinition(2, 24) as Definition<DraftClearer>)
            module.factory(definition = Di39FactoryDefinition(2, 25) as Definition<ContactDetailsAction>)
            module.factory(definition = Di39FactoryDefinition(2, 27) as Definition<ContactUsEnabledSetter>)
            module.factory(definition = Di39FactoryDefinition(2, 28) as Definition<ContactUsShakePreference>)
            module.factory(definition = Di39FactoryDefinition(2, 29) as Definition<ContactUsEnabledGetter>)
            // BraveLinViewModel is registered as a single, so one instance is kept for the life of
            // the Koin container rather than one per screen.
            module.single(definition = Config15Definitions(2, 3) as Definition<app.contact.prefs.BraveLinViewModel>)
            // The last registration of kind 29; like every module kind, it returns Unit.
            Unit
        }
        // The digital certificate that was generated for the vehicle.
        25 -> {
            // Kind 25 is not a module body: it returns the mapped certificate rather than Unit.
            // Only the certificate id and the file name are carried over from the record.
            val dto = p1 as CertificateMetadataDto
            DigitalCertificate(dto.certificateId, dto.fileName)
        }
        else -> throw UnsupportedOperationException("ModuleLambda has no body for kind $kind")
    }
}
