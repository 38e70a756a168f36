/*
 * Builds the object a Koin scoped definition asks for, choosing one of eighteen constructions by
 * the integer index fixed when the factory is created. Koin calls invoke with the current Scope as
 * the receiver. Each branch resolves its constructor arguments from that Scope with get and
 * returns the new instance typed as Any. Per-scope state types are looked up with O7_2.b over the
 * scope's name as the Koin qualifier, while shared services are looked up without one. Branches 12
 * to 16 and the fallback build StateProvider, SelectedPoiClearer, PoiSelectionUseCase,
 * SelectedPoiRefresher, ValueProvider and StoreUpdateAction, which are types the view-model and
 * mapper branches look up with that qualifier.
 */
package app.di40

import app.action5.ActionExecutor
import app.actions.ContactActions
import app.features.FeatureFlagProvider
import app.map.ReadOwnerGetter as GeoInfoLoader
import app.pairing.RequestHandlers as GeoPointInfoProvider
import app.action3.ListenerInvoker
import app.route.importer.FlagAGetter
import app.route.importer.ListShuffler
import app.route.importer.ListUseCase
import app.deeplink.LookupHandler
import app.parking2.ConfigHolderSetter
import app.parking2.FlowCollectorRunner
import app.parking2.ParkingFlagReader
import app.parking2.EvraNexRouter
import app.places.FavouritePlaceChangeHandler
import app.places.FilterAction as FuelStationInfoMapper
import app.places.NameLoader
import places.Navigator
import map.poi.CombineFlowAction
import map.poi.FlowProvider
import map.poi.NavigationEvents
import map.poi.OpenChargingQrScannerAction
import map.poi.OpenChargingSessionAction
import map.poi.OpenFuelStartSessionAction
import map.poi.OpenParkSessionDetailAction
import map.poi.OpenRouteEditAction
import map.poi.PoiSelectionUseCase
import map.poi.StateHolder as PoiStateHolder
import map.poi.RefreshMapAction
import map.poi.ResetAction
import map.poi.RouteDetailTracker
import map.poi.SelectedPoiClearer
import map.poi.SelectedPoiRefresher
import map.poi.StateProvider
import map.poi.StoreUpdateAction
import map.poi.ValueProvider
import map.poi.ViewStateHolder as ValueStore
import app.poi.ChargingPointsViewModel
import app.poi.DetailStateMapper
import app.poi.LaunchedTaskController
import app.poi.PayToFuelGate
import app.poi.PlaceInfoMapper
import app.poi.PlacesViewModel
import app.poi.PoiDetailViewModel
import app.poi.PoiDetailsMapper
import app.poi.PoiDetailsRepository
import app.poi.StationDetailViewModel
import poiscope.PoiScope
import pointtype.PointTypeChecker
import app.ui10.O7_2
import resources.StringResource
import app.servicedetail.ServiceDataSource as ServiceDetailProvider
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.VehicleRequestService
import app.zensania.InputSubmitter
import app.zensania.SubscriptionFlowProvider
import app.genx.mapping.GetUnitPreference as UnitPreferenceGetter
import app.account2.UserNameFetcher
import app.account2.AccountFetcher as UserProvider
import app.flow.transform.VehicleFlowProvider
import app.net.request.UrlRequestInvoker

// Builds the scoped definition selected by [index]; scope-bound dependencies are qualified by the scope's name.
class ScopedDefinitionFactory(
    @JvmField val scope: PoiScope,
    @JvmField val index: Int
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Every get below is resolved against the receiver Scope. If Koin cannot find a definition for
     * a requested type and qualifier, get throws, the exception leaves this method, and no
     * instance is returned.
     */
    override fun invoke(
        receiver: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): Any {
        // The index picks the product: 0 PoiDetailViewModel, 1 StationDetailViewModel, 2
        // ChargingPointsViewModel, 3 LaunchedTaskController, 4 PayToFuelGate, 5 PlacesViewModel, 6
        // DetailStateMapper, 7 PoiDetailsRepository, 8 ContactActions, 9 PoiDetailsMapper, 10
        // CombineFlowAction, 11 PlaceInfoMapper, 12 StateProvider, 13 SelectedPoiClearer, 14
        // PoiSelectionUseCase, 15 SelectedPoiRefresher, 16 ValueProvider. Any other value, such as
        // 17 or -1, falls to else and yields a StoreUpdateAction rather than an error.
        return when (this.index) {
            0 -> {
                // Lookups run in the order written, and Koin creates any dependency not yet built
                // on its first request. If one lookup fails, the branch stops before
                // PoiDetailViewModel is constructed.
                val parkingFlagReader = receiver.get<ParkingFlagReader>()
                val favouritePlaceChangeHandler =
                    receiver.get<FavouritePlaceChangeHandler>()
                val listUseCase = receiver.get<ListUseCase>()
                val flagAGetter = receiver.get<FlagAGetter>()
                val unitPreferenceGetter = receiver.get<UnitPreferenceGetter>()
                val urlRequestInvoker = receiver.get<UrlRequestInvoker>()
                val openFuelStartSessionAction =
                    receiver.get<OpenFuelStartSessionAction>()
                val evraNexRouter = receiver.get<EvraNexRouter>()
                val openChargingQrScannerAction =
                    receiver.get<OpenChargingQrScannerAction>()
                val openChargingSessionAction =
                    receiver.get<OpenChargingSessionAction>()
                val lookupHandler = receiver.get<LookupHandler>()
                val routeDetailTracker = receiver.get<RouteDetailTracker>()
                val listShuffler = receiver.get<ListShuffler>()
                val openRouteEditAction = receiver.get<OpenRouteEditAction>()
                val listenerInvoker = receiver.get<ListenerInvoker>()
                // This lookup and StateProvider further down are the only qualified lookups here;
                // their types are the ones branches 15 and 12 construct. The other twenty-six of
                // the twenty-eight arguments are resolved without a qualifier.
                val selectedPoiRefresher = receiver.get<SelectedPoiRefresher>(O7_2.b(this.scope.scopeName()))
                val stringResource = receiver.get<StringResource>()
                val actionExecutor = receiver.get<ActionExecutor>()
                val configHolderSetter = receiver.get<ConfigHolderSetter>()
                val inputSubmitter = receiver.get<InputSubmitter>()
                val userNameFetcher = receiver.get<UserNameFetcher>()
                val nameLoader = receiver.get<NameLoader>()
                val flowProvider = receiver.get<FlowProvider>()
                val resetAction = receiver.get<ResetAction>()
                val subscriptionFlowProvider =
                    receiver.get<SubscriptionFlowProvider>()
                val flowCollectorRunner = receiver.get<FlowCollectorRunner>()
                val refreshMapAction = receiver.get<RefreshMapAction>()
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                // Arguments are positional and follow an order different from the lookups above,
                // so an edit must follow the constructor's parameter order, not the order of the
                // locals. Lookup order only decides when each dependency gets created.
                PoiDetailViewModel(
                    listUseCase,
                    flagAGetter,
                    parkingFlagReader,
                    flowCollectorRunner,
                    stateProvider,
                    favouritePlaceChangeHandler,
                    unitPreferenceGetter,
                    nameLoader,
                    userNameFetcher,
                    urlRequestInvoker,
                    openFuelStartSessionAction,
                    evraNexRouter,
                    openChargingQrScannerAction,
                    openChargingSessionAction,
                    lookupHandler,
                    routeDetailTracker,
                    listShuffler,
                    openRouteEditAction,
                    listenerInvoker,
                    selectedPoiRefresher,
                    configHolderSetter,
                    inputSubmitter,
                    actionExecutor,
                    stringResource,
                    flowProvider,
                    resetAction,
                    subscriptionFlowProvider,
                    refreshMapAction
                )
            }

            1 -> {
                // This branch reads the scope's name through the name property, while the other
                // branches call scopeName(). Three of its ten arguments are qualified:
                // StateProvider, SelectedPoiRefresher and NavigationEvents.
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.name))
                val selectedPoiRefresher = receiver.get<SelectedPoiRefresher>(O7_2.b(this.scope.name))
                val navigationEvents = receiver.get<NavigationEvents>(O7_2.b(this.scope.name))
                val subscriptionFlowProvider =
                    receiver.get<SubscriptionFlowProvider>()
                val refreshMapAction = receiver.get<RefreshMapAction>()
                val inputSubmitter = receiver.get<InputSubmitter>()
                val openChargingSessionAction =
                    receiver.get<OpenChargingSessionAction>()
                val errorReporter = receiver.get<FeatureFlagProvider>()
                val unitPreferenceGetter = receiver.get<UnitPreferenceGetter>()
                val stringResource = receiver.get<StringResource>()
                // errorReporter, a FeatureFlagProvider, is looked up before unitPreferenceGetter
                // but passed after it, because the constructor's parameter order governs.
                StationDetailViewModel(
                    stateProvider,
                    selectedPoiRefresher,
                    subscriptionFlowProvider,
                    refreshMapAction,
                    inputSubmitter,
                    openChargingSessionAction,
                    unitPreferenceGetter,
                    errorReporter,
                    navigationEvents,
                    stringResource
                )
            }

            2 -> {
                val openParkSessionDetailAction =
                    receiver.get<OpenParkSessionDetailAction>()
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val navigationEvents = receiver.get<NavigationEvents>(O7_2.b(this.scope.scopeName()))
                val stringResource = receiver.get<StringResource>()
                val nameLoader = receiver.get<NameLoader>()
                val listShuffler = receiver.get<ListShuffler>()
                val openRouteEditAction = receiver.get<OpenRouteEditAction>()
                val listUseCase = receiver.get<ListUseCase>()
                // Only StateProvider and NavigationEvents are qualified here. listUseCase is
                // looked up last but passed sixth, ahead of listShuffler and openRouteEditAction.
                ChargingPointsViewModel(
                    openParkSessionDetailAction,
                    stateProvider,
                    navigationEvents,
                    stringResource,
                    nameLoader,
                    listUseCase,
                    listShuffler,
                    openRouteEditAction
                )
            }

            3 -> {
                // LaunchedTaskController needs only the qualified StateProvider plus two shared
                // services.
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val userNameFetcher = receiver.get<UserNameFetcher>()
                val evraNexRouter = receiver.get<EvraNexRouter>()
                // evraNexRouter comes before userNameFetcher, the reverse of the lookup order.
                LaunchedTaskController(
                    stateProvider,
                    evraNexRouter,
                    userNameFetcher
                )
            }

            4 -> {
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val listUseCase = receiver.get<ListUseCase>()
                val configHolderSetter = receiver.get<ConfigHolderSetter>()
                val openFuelStartSessionAction =
                    receiver.get<OpenFuelStartSessionAction>()
                val userNameFetcher = receiver.get<UserNameFetcher>()
                // configHolderSetter is resolved third but passed last. StateProvider is the only
                // qualified argument.
                PayToFuelGate(
                    stateProvider,
                    listUseCase,
                    openFuelStartSessionAction,
                    userNameFetcher,
                    configHolderSetter
                )
            }

            5 -> {
                // Arguments are resolved inline, so the lookups run left to right in argument
                // order, and the first one that fails aborts construction. Only the first lookup
                // carries the scope qualifier.
                PlacesViewModel(
                    receiver.get<StateProvider>(O7_2.b(this.scope.scopeName())),
                    receiver.get<SubscriptionFlowProvider>(),
                    receiver.get<OpenChargingQrScannerAction>(),
                    receiver.get<FlowProvider>(),
                    receiver.get<ResetAction>(),
                    receiver.get<InputSubmitter>(),
                    receiver.get<OpenChargingSessionAction>()
                )
            }

            6 -> {
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val stringResource = receiver.get<StringResource>()
                val unitPreferenceGetter = receiver.get<UnitPreferenceGetter>()
                val errorReporter = receiver.get<FeatureFlagProvider>()
                val navigationEvents = receiver.get<NavigationEvents>(O7_2.b(this.scope.scopeName()))
                // Branches 6, 9 and 11 take the same core inputs: qualified StateProvider and
                // NavigationEvents, plus StringResource and UnitPreferenceGetter. Here
                // navigationEvents is fetched after errorReporter but precedes it in the
                // constructor.
                DetailStateMapper(
                    stateProvider,
                    stringResource,
                    unitPreferenceGetter,
                    navigationEvents,
                    errorReporter
                )
            }

            7 -> {
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val stringResource = receiver.get<StringResource>()
                val unitPreferenceGetter = receiver.get<UnitPreferenceGetter>()
                val navigationEvents = receiver.get<NavigationEvents>(O7_2.b(this.scope.scopeName()))
                val listUseCase = receiver.get<ListUseCase>()
                val vehicleRequestService =
                    receiver.get<VehicleRequestService>()
                val serviceDetailProvider =
                    receiver.get<ServiceDetailProvider>()
                val serviceSaveFlow = receiver.get<ServiceSaveFlow>()
                val selectedPoiRefresher = receiver.get<SelectedPoiRefresher>(O7_2.b(this.scope.scopeName()))
                val serviceRefreshFactory =
                    receiver.get<ServiceRefreshFactory>()
                // Three of the ten arguments are qualified: stateProvider, navigationEvents and
                // selectedPoiRefresher. The four service-detail dependencies
                // (VehicleRequestService, ServiceDetailProvider, ServiceSaveFlow,
                // ServiceRefreshFactory) are looked up only in this branch.
                PoiDetailsRepository(
                    stateProvider,
                    listUseCase,
                    stringResource,
                    unitPreferenceGetter,
                    navigationEvents,
                    vehicleRequestService,
                    serviceDetailProvider,
                    serviceSaveFlow,
                    selectedPoiRefresher,
                    serviceRefreshFactory
                )
            }

            8 -> {
                // Arguments are resolved inline in constructor order. StateProvider and
                // SelectedPoiRefresher are qualified, and Navigator and PointTypeChecker are
                // requested by no other branch.
                ContactActions(
                    receiver.get<StateProvider>(O7_2.b(this.scope.scopeName())),
                    receiver.get<UrlRequestInvoker>(),
                    receiver.get<RouteDetailTracker>(),
                    receiver.get<LookupHandler>(),
                    receiver.get<FavouritePlaceChangeHandler>(),
                    receiver.get<Navigator>(),
                    receiver.get<NameLoader>(),
                    receiver.get<SelectedPoiRefresher>(O7_2.b(this.scope.scopeName())),
                    receiver.get<ActionExecutor>(),
                    receiver.get<PointTypeChecker>()
                )
            }

            9 -> {
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val stringResource = receiver.get<StringResource>()
                val unitPreferenceGetter = receiver.get<UnitPreferenceGetter>()
                val listUseCase = receiver.get<ListUseCase>()
                val navigationEvents = receiver.get<NavigationEvents>(O7_2.b(this.scope.scopeName()))
                val errorReporter = receiver.get<FeatureFlagProvider>()
                // listUseCase is fetched fourth but passed first, so the constructor order differs
                // from the lookup order.
                PoiDetailsMapper(
                    listUseCase,
                    stateProvider,
                    stringResource,
                    unitPreferenceGetter,
                    navigationEvents,
                    errorReporter
                )
            }

            10 -> {
                // All four arguments are qualified. Because of the aliased imports, the first two
                // lookups request app.places.FilterAction and app.map.ReadOwnerGetter. The last
                // two request the types that branches 13 and 14 construct.
                CombineFlowAction(
                    receiver.get<FuelStationInfoMapper>(O7_2.b(this.scope.scopeName())),
                    receiver.get<GeoInfoLoader>(O7_2.b(this.scope.scopeName())),
                    receiver.get<SelectedPoiClearer>(O7_2.b(this.scope.scopeName())),
                    receiver.get<PoiSelectionUseCase>(O7_2.b(this.scope.scopeName()))
                )
            }

            11 -> {
                val stateProvider = receiver.get<StateProvider>(O7_2.b(this.scope.scopeName()))
                val stringResource = receiver.get<StringResource>()
                val unitPreferenceGetter = receiver.get<UnitPreferenceGetter>()
                val navigationEvents = receiver.get<NavigationEvents>(O7_2.b(this.scope.scopeName()))
                // unitPreferenceGetter is passed second and stringResource last, the reverse of
                // their lookup positions.
                PlaceInfoMapper(
                    stateProvider,
                    unitPreferenceGetter,
                    navigationEvents,
                    stringResource
                )
            }

            12 -> {
                // Wraps only the qualified PoiStateHolder, which is an alias of
                // map.poi.StateHolder. Eleven other branches (0 to 9 and 11) look up a
                // StateProvider with this same qualifier expression.
                StateProvider(
                    receiver.get<PoiStateHolder>(O7_2.b(this.scope.scopeName()))
                )
            }

            13 -> {
                // Takes the same qualified PoiStateHolder as branches 12, 14 and 15, so four
                // branches depend on that holder.
                SelectedPoiClearer(
                    receiver.get<PoiStateHolder>(O7_2.b(this.scope.scopeName()))
                )
            }

            14 -> {
                // Combines the qualified PoiStateHolder with five unqualified services.
                // GeoPointInfoProvider and UserProvider are aliases, so Koin is asked for
                // app.pairing.RequestHandlers and app.account2.AccountFetcher. vehicleFlowProvider
                // is fetched before subscriptionFlowProvider but passed after it.
                val geoPointInfoProvider =
                    receiver.get<GeoPointInfoProvider>()
                val stateHolder = receiver.get<PoiStateHolder>(O7_2.b(this.scope.scopeName()))
                val userProvider = receiver.get<UserProvider>()
                val vehicleFlowProvider = receiver.get<VehicleFlowProvider>()
                val subscriptionFlowProvider =
                    receiver.get<SubscriptionFlowProvider>()
                val flowCollectorRunner = receiver.get<FlowCollectorRunner>()
                PoiSelectionUseCase(
                    geoPointInfoProvider,
                    stateHolder,
                    userProvider,
                    subscriptionFlowProvider,
                    vehicleFlowProvider,
                    flowCollectorRunner
                )
            }

            15 -> {
                // The holder is looked up before the use case, but the constructor takes the use
                // case first. Resolving this branch therefore also needs a PoiSelectionUseCase,
                // the type branch 14 builds, under the same qualifier.
                val stateHolder = receiver.get<PoiStateHolder>(O7_2.b(this.scope.scopeName()))
                val poiSelectionUseCase = receiver.get<PoiSelectionUseCase>(O7_2.b(this.scope.scopeName()))
                SelectedPoiRefresher(
                    poiSelectionUseCase,
                    stateHolder
                )
            }

            16 -> {
                // ValueProvider and the fallback StoreUpdateAction are each handed the ValueStore
                // resolved under the same qualifier expression. ValueStore is an alias of
                // map.poi.ViewStateHolder.
                ValueProvider(
                    receiver.get<ValueStore>(O7_2.b(this.scope.scopeName()))
                )
            }

            else -> {
                // Reached for index 17 and for every value outside 0..16, for example -1 or 100.
                // No branch reports an unknown index.
                StoreUpdateAction(
                    receiver.get<ValueStore>(O7_2.b(this.scope.scopeName()))
                )
            }
        }
    }
}
