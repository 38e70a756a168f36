package app.di40

import app.action5.ActionExecutor
import app.actions.ContactActions
import errors.ErrorReporter
import geo.GeoInfoLoader
import geopoints.GeoPointInfoProvider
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
import places.FuelStationInfoMapper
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
import poi.PoiStateHolder
import map.poi.RefreshMapAction
import map.poi.ResetAction
import map.poi.RouteDetailTracker
import map.poi.SelectedPoiClearer
import map.poi.SelectedPoiRefresher
import map.poi.StateProvider
import map.poi.StoreUpdateAction
import map.poi.ValueProvider
import poi.ValueStore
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
import service.ServiceDetailProvider
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.VehicleRequestService
import app.zensania.InputSubmitter
import app.zensania.SubscriptionFlowProvider
import units.UnitPreferenceGetter
import app.account2.UserNameFetcher
import user.UserProvider
import app.flow.transform.VehicleFlowProvider
import app.net.request.UrlRequestInvoker

// Builds the scoped definition selected by [index]; scope-bound dependencies are qualified by the scope's name.
class ScopedDefinitionFactory(
    @JvmField val scope: PoiScope,
    @JvmField val index: Int
) : Function2<rw.a_2, ow.a_2, Any> {
    /**
     * Resolves every dependency through the receiver and returns the built instance as Any. The
     * parameters argument is never read, so nothing is passed in per call. A result that does not
     * match its cast fails with ClassCastException before any constructor runs.
     */
    override fun invoke(
        receiver: rw.a_2,
        parameters: ow.a_2
    ): Any {
        // Indices 0 to 16 each pick one type. Any other value, including negative or out-of-range
        // ones, falls through to the else branch and yields a StoreUpdateAction, never an error.
        return when (this.index) {
            // Lookups run in the order written, but PoiDetailViewModel takes them in a different
            // order. When editing, match each argument to the constructor's parameter position,
            // not to the order of the lookups above.
            0 -> {
                val parkingFlagReader = receiver.a(null, null, ParkingFlagReader::class) as ParkingFlagReader
                val favouritePlaceChangeHandler =
                    receiver.a(null, null, FavouritePlaceChangeHandler::class) as FavouritePlaceChangeHandler
                val listUseCase = receiver.a(null, null, ListUseCase::class) as ListUseCase
                val flagAGetter = receiver.a(null, null, FlagAGetter::class) as FlagAGetter
                val unitPreferenceGetter = receiver.a(null, null, UnitPreferenceGetter::class) as UnitPreferenceGetter
                val urlRequestInvoker = receiver.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker
                val openFuelStartSessionAction =
                    receiver.a(null, null, OpenFuelStartSessionAction::class) as OpenFuelStartSessionAction
                val evraNexRouter = receiver.a(null, null, EvraNexRouter::class) as EvraNexRouter
                val openChargingQrScannerAction =
                    receiver.a(null, null, OpenChargingQrScannerAction::class) as OpenChargingQrScannerAction
                val openChargingSessionAction =
                    receiver.a(null, null, OpenChargingSessionAction::class) as OpenChargingSessionAction
                val lookupHandler = receiver.a(null, null, LookupHandler::class) as LookupHandler
                val routeDetailTracker = receiver.a(null, null, RouteDetailTracker::class) as RouteDetailTracker
                val listShuffler = receiver.a(null, null, ListShuffler::class) as ListShuffler
                val openRouteEditAction = receiver.a(null, null, OpenRouteEditAction::class) as OpenRouteEditAction
                val listenerInvoker = receiver.a(null, null, ListenerInvoker::class) as ListenerInvoker
                // This is qualified by the scope name, so it resolves the instance bound to this
                // scope. Branch 15 builds a SelectedPoiRefresher from the same scope's
                // PoiStateHolder.
                val selectedPoiRefresher = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    SelectedPoiRefresher::class
                ) as SelectedPoiRefresher
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                val actionExecutor = receiver.a(null, null, ActionExecutor::class) as ActionExecutor
                val configHolderSetter = receiver.a(null, null, ConfigHolderSetter::class) as ConfigHolderSetter
                val inputSubmitter = receiver.a(null, null, InputSubmitter::class) as InputSubmitter
                val userNameFetcher = receiver.a(null, null, UserNameFetcher::class) as UserNameFetcher
                val nameLoader = receiver.a(null, null, NameLoader::class) as NameLoader
                val flowProvider = receiver.a(null, null, FlowProvider::class) as FlowProvider
                val resetAction = receiver.a(null, null, ResetAction::class) as ResetAction
                val subscriptionFlowProvider =
                    receiver.a(null, null, SubscriptionFlowProvider::class) as SubscriptionFlowProvider
                val flowCollectorRunner = receiver.a(null, null, FlowCollectorRunner::class) as FlowCollectorRunner
                val refreshMapAction = receiver.a(null, null, RefreshMapAction::class) as RefreshMapAction
                // This is scope-qualified like the refresher above. Branch 12 builds a
                // StateProvider from the scope's PoiStateHolder, so scoped consumers see the same
                // state.
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                // Twenty-eight arguments, in constructor order. For example, listUseCase comes
                // first even though parkingFlagReader was resolved first.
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

            // This branch builds the qualifier from scope.name, while the other branches use
            // scopeName(). All of its scope-bound lookups depend on that value matching the
            // qualifier the scoped definitions were registered under.
            1 -> {
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.name),
                    StateProvider::class
                ) as StateProvider
                val selectedPoiRefresher = receiver.a(
                    null,
                    O7_2.b(this.scope.name),
                    SelectedPoiRefresher::class
                ) as SelectedPoiRefresher
                // NavigationEvents is scope-qualified here and in branches 2, 6, 7, 9 and 11, so
                // they all share the scope's instance.
                val navigationEvents = receiver.a(
                    null,
                    O7_2.b(this.scope.name),
                    NavigationEvents::class
                ) as NavigationEvents
                val subscriptionFlowProvider =
                    receiver.a(null, null, SubscriptionFlowProvider::class) as SubscriptionFlowProvider
                val refreshMapAction = receiver.a(null, null, RefreshMapAction::class) as RefreshMapAction
                val inputSubmitter = receiver.a(null, null, InputSubmitter::class) as InputSubmitter
                val openChargingSessionAction =
                    receiver.a(null, null, OpenChargingSessionAction::class) as OpenChargingSessionAction
                val errorReporter = receiver.a(null, null, ErrorReporter::class) as ErrorReporter
                val unitPreferenceGetter = receiver.a(null, null, UnitPreferenceGetter::class) as UnitPreferenceGetter
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                // Here errorReporter is passed after unitPreferenceGetter, although it was
                // resolved before it.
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

            // OpenParkSessionDetailAction is only requested by this branch.
            2 -> {
                val openParkSessionDetailAction =
                    receiver.a(null, null, OpenParkSessionDetailAction::class) as OpenParkSessionDetailAction
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val navigationEvents = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    NavigationEvents::class
                ) as NavigationEvents
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                val nameLoader = receiver.a(null, null, NameLoader::class) as NameLoader
                val listShuffler = receiver.a(null, null, ListShuffler::class) as ListShuffler
                val openRouteEditAction = receiver.a(null, null, OpenRouteEditAction::class) as OpenRouteEditAction
                val listUseCase = receiver.a(null, null, ListUseCase::class) as ListUseCase
                // listUseCase goes before listShuffler and openRouteEditAction, unlike the lookup
                // order.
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
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val userNameFetcher = receiver.a(null, null, UserNameFetcher::class) as UserNameFetcher
                val evraNexRouter = receiver.a(null, null, EvraNexRouter::class) as EvraNexRouter
                // evraNexRouter comes before userNameFetcher, the reverse of the lookup order.
                LaunchedTaskController(
                    stateProvider,
                    evraNexRouter,
                    userNameFetcher
                )
            }

            4 -> {
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val listUseCase = receiver.a(null, null, ListUseCase::class) as ListUseCase
                val configHolderSetter = receiver.a(null, null, ConfigHolderSetter::class) as ConfigHolderSetter
                val openFuelStartSessionAction =
                    receiver.a(null, null, OpenFuelStartSessionAction::class) as OpenFuelStartSessionAction
                val userNameFetcher = receiver.a(null, null, UserNameFetcher::class) as UserNameFetcher
                // configHolderSetter is passed last, although it was resolved second.
                PayToFuelGate(
                    stateProvider,
                    listUseCase,
                    openFuelStartSessionAction,
                    userNameFetcher,
                    configHolderSetter
                )
            }

            5 -> {
                // Arguments are resolved inline, so resolution order equals constructor argument
                // order. Only StateProvider is scope-qualified.
                PlacesViewModel(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), StateProvider::class) as StateProvider,
                    receiver.a(null, null, SubscriptionFlowProvider::class) as SubscriptionFlowProvider,
                    receiver.a(null, null, OpenChargingQrScannerAction::class) as OpenChargingQrScannerAction,
                    receiver.a(null, null, FlowProvider::class) as FlowProvider,
                    receiver.a(null, null, ResetAction::class) as ResetAction,
                    receiver.a(null, null, InputSubmitter::class) as InputSubmitter,
                    receiver.a(null, null, OpenChargingSessionAction::class) as OpenChargingSessionAction
                )
            }

            6 -> {
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                val unitPreferenceGetter = receiver.a(null, null, UnitPreferenceGetter::class) as UnitPreferenceGetter
                val errorReporter = receiver.a(null, null, ErrorReporter::class) as ErrorReporter
                val navigationEvents = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    NavigationEvents::class
                ) as NavigationEvents
                // errorReporter is passed after navigationEvents, the reverse of the lookup order.
                DetailStateMapper(
                    stateProvider,
                    stringResource,
                    unitPreferenceGetter,
                    navigationEvents,
                    errorReporter
                )
            }

            7 -> {
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                val unitPreferenceGetter = receiver.a(null, null, UnitPreferenceGetter::class) as UnitPreferenceGetter
                val navigationEvents = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    NavigationEvents::class
                ) as NavigationEvents
                val listUseCase = receiver.a(null, null, ListUseCase::class) as ListUseCase
                val vehicleRequestService =
                    receiver.a(null, null, VehicleRequestService::class) as VehicleRequestService
                val serviceDetailProvider =
                    receiver.a(null, null, ServiceDetailProvider::class) as ServiceDetailProvider
                val serviceSaveFlow = receiver.a(null, null, ServiceSaveFlow::class) as ServiceSaveFlow
                val selectedPoiRefresher = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    SelectedPoiRefresher::class
                ) as SelectedPoiRefresher
                val serviceRefreshFactory =
                    receiver.a(null, null, ServiceRefreshFactory::class) as ServiceRefreshFactory
                // Three of the ten inputs are scope-qualified: stateProvider, navigationEvents and
                // selectedPoiRefresher. The rest use no qualifier.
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
                // Resolved inline, in constructor order. StateProvider and SelectedPoiRefresher
                // are the only scope-qualified arguments. Navigator and PointTypeChecker are
                // requested only here.
                ContactActions(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), StateProvider::class) as StateProvider,
                    receiver.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker,
                    receiver.a(null, null, RouteDetailTracker::class) as RouteDetailTracker,
                    receiver.a(null, null, LookupHandler::class) as LookupHandler,
                    receiver.a(null, null, FavouritePlaceChangeHandler::class) as FavouritePlaceChangeHandler,
                    receiver.a(null, null, Navigator::class) as Navigator,
                    receiver.a(null, null, NameLoader::class) as NameLoader,
                    receiver.a(null, O7_2.b(this.scope.scopeName()), SelectedPoiRefresher::class) as SelectedPoiRefresher,
                    receiver.a(null, null, ActionExecutor::class) as ActionExecutor,
                    receiver.a(null, null, PointTypeChecker::class) as PointTypeChecker
                )
            }

            9 -> {
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                val unitPreferenceGetter = receiver.a(null, null, UnitPreferenceGetter::class) as UnitPreferenceGetter
                val listUseCase = receiver.a(null, null, ListUseCase::class) as ListUseCase
                val navigationEvents = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    NavigationEvents::class
                ) as NavigationEvents
                val errorReporter = receiver.a(null, null, ErrorReporter::class) as ErrorReporter
                // listUseCase is passed first, although stateProvider was resolved first.
                PoiDetailsMapper(
                    listUseCase,
                    stateProvider,
                    stringResource,
                    unitPreferenceGetter,
                    navigationEvents,
                    errorReporter
                )
            }

            // Every input is scope-qualified. SelectedPoiClearer and PoiSelectionUseCase are the
            // types built by branches 13 and 14.
            10 -> {
                CombineFlowAction(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), FuelStationInfoMapper::class) as FuelStationInfoMapper,
                    receiver.a(null, O7_2.b(this.scope.scopeName()), GeoInfoLoader::class) as GeoInfoLoader,
                    receiver.a(null, O7_2.b(this.scope.scopeName()), SelectedPoiClearer::class) as SelectedPoiClearer,
                    receiver.a(null, O7_2.b(this.scope.scopeName()), PoiSelectionUseCase::class) as PoiSelectionUseCase
                )
            }

            11 -> {
                val stateProvider = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    StateProvider::class
                ) as StateProvider
                val stringResource = receiver.a(null, null, StringResource::class) as StringResource
                val unitPreferenceGetter = receiver.a(null, null, UnitPreferenceGetter::class) as UnitPreferenceGetter
                val navigationEvents = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    NavigationEvents::class
                ) as NavigationEvents
                // stringResource is passed last, although it was resolved second.
                PlaceInfoMapper(
                    stateProvider,
                    unitPreferenceGetter,
                    navigationEvents,
                    stringResource
                )
            }

            // StateProvider, built here, wraps the scope-qualified PoiStateHolder. The other
            // branches request StateProvider with the same qualifier.
            12 -> {
                StateProvider(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), PoiStateHolder::class) as PoiStateHolder
                )
            }

            // SelectedPoiClearer uses the same scope-qualified PoiStateHolder as branch 12, so
            // clearing acts on the state StateProvider reads.
            13 -> {
                SelectedPoiClearer(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), PoiStateHolder::class) as PoiStateHolder
                )
            }

            // Only the PoiStateHolder input is scope-qualified. The user, vehicle, subscription
            // and collector inputs are resolved without a qualifier.
            14 -> {
                val geoPointInfoProvider =
                    receiver.a(null, null, GeoPointInfoProvider::class) as GeoPointInfoProvider
                val stateHolder = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    PoiStateHolder::class
                ) as PoiStateHolder
                val userProvider = receiver.a(null, null, UserProvider::class) as UserProvider
                val vehicleFlowProvider = receiver.a(null, null, VehicleFlowProvider::class) as VehicleFlowProvider
                val subscriptionFlowProvider =
                    receiver.a(null, null, SubscriptionFlowProvider::class) as SubscriptionFlowProvider
                val flowCollectorRunner = receiver.a(null, null, FlowCollectorRunner::class) as FlowCollectorRunner
                // subscriptionFlowProvider comes before vehicleFlowProvider, the reverse of the
                // lookup order.
                PoiSelectionUseCase(
                    geoPointInfoProvider,
                    stateHolder,
                    userProvider,
                    subscriptionFlowProvider,
                    vehicleFlowProvider,
                    flowCollectorRunner
                )
            }

            // Both inputs are scope-qualified. PoiSelectionUseCase is the type branch 14 builds,
            // and the state holder is the one branches 12 to 14 use.
            15 -> {
                val stateHolder = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    PoiStateHolder::class
                ) as PoiStateHolder
                val poiSelectionUseCase = receiver.a(
                    null,
                    O7_2.b(this.scope.scopeName()),
                    PoiSelectionUseCase::class
                ) as PoiSelectionUseCase
                // The use case is passed first, although the state holder was resolved first.
                SelectedPoiRefresher(
                    poiSelectionUseCase,
                    stateHolder
                )
            }

            // ValueProvider and the else branch's StoreUpdateAction both wrap the scope-qualified
            // ValueStore, so they read and update the same store.
            16 -> {
                ValueProvider(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), ValueStore::class) as ValueStore
                )
            }

            else -> {
                // This branch is reached by every index not handled above, not only 17.
                StoreUpdateAction(
                    receiver.a(null, O7_2.b(this.scope.scopeName()), ValueStore::class) as ValueStore
                )
            }
        }
    }
}
