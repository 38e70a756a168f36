/*
 * Acts as a single two-argument function whose behaviour is fixed by an index chosen at
 * construction. Most branches cast the first argument to a Koin Scope and build one object by
 * resolving its constructor dependencies from that scope, by type and sometimes by qualifier.
 * Branches 1, 2 and 6 compare their two arguments instead. No builder branch reads the second
 * argument, and branches 11, 19 and 24 read neither argument. Nothing is cached here, so every
 * call repeats all lookups and construction.
 */
package app.di34

import android.app.NotificationManager
import android.content.Context
import app.account2.OptionsAction
import app.action.ReadBAction
import app.action.ReadFlowAction
import app.action3.ListenerInvoker
import app.action5.BoundValueSupplier
import app.activation.FlowSupplier
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.auth.TokenRefresher
import app.auth2.AuthInterceptor
import banner.CarStateViewModel
import app.biometric.spin.ClientSupplier
import app.cache2.AppContext
import app.callback.Callback2
import app.callback.EnvironmentDescriber
import app.checkout2.CheckoutViewModel
import app.commission.query.CheckPointDao
import app.commission.query.CheckpointRepository
import app.commission.query.ClientConfig
import app.commission.query.OrderedVehicleSync
import app.continuation.RequestProcessor
import app.data.ContentSupplier
import app.data.remote.ApiRequester
import app.deeplink5.ApiCoordinator
import app.deeplink5.ApiRepository
import app.deeplink5.DeliveredInspectAction
import app.deeplink5.DemoGarageAction
import app.deeplink5.DiscoverAction
import app.deeplink5.OrderedInspectAction
import app.deeplink5.ReadStateAction
import app.deeplink5.ResetAction
import app.deeplink5.StartAction
import app.deeplink5.TriggerAction
import app.demo.DemoEnabledPreference
import app.di20.HttpClientFactory
import app.environment.MockApiKeyInterceptor
import app.events.StateHolderProvider
import app.events6.EventEmitter
import app.feature.shake.ShakeFeature
import app.flow.transform.VehicleFlowCombiner
import app.flow.transform.VehicleFlowProvider
import app.flow3.ErrorResult
import app.flow3.Result
import app.flows.LoadVehicleDetailsAction
import app.flows.SubmitOrderAction
import app.garage2.ConvertingSource
import app.genx.mapping.GetUnitPreference
import app.loader.Loader
import app.map.EmitResultFlow
import app.map.actions.FavouritePlaceHandler
import app.map.actions.LoadLocationAction
import app.map.actions.LoadRouteCallback
import app.map.actions.LoadStatusAction
import app.map.actions.MapPoiPickerHandler
import app.map.actions.OpenFavouritesAction
import app.map.actions.PartnerLoadHandler
import app.map.actions.PartnerSearchFlow
import app.map.actions.PartnerSearchRequestHandler
import app.map.actions.PartnerSearchTracker
import app.map.actions.SaveLocationAction
import app.map.actions.SearchRoutesAction
import app.map.actions.SpinRepositoryImpl
import app.modules4.CoroutineDispatchers
import app.modules4.ScanConfig
import app.navigation4.Clock2
import app.notification4.NotificationApi2
import pushstore.NotificationRepository
import app.places.ClearChargerAction
import app.places.EventCollector
import app.places.FavouritePlaceChangeHandler
import app.places.FavouritePlaceChangeUseCase
import app.places.PlaceSearchUseCase
import app.places.UserIdProvider
import app.places3.ChipsViewModel
import app.poi.PoiDetailsRepository
import app.lanrotix.LanroTixDaoImpl
import app.lanrotix.LanroTixRepository
import app.lanrotix.ServiceBinding
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao
import app.root.RootDetector
import app.route.importer.DestinationHandler
import app.route.importer.FlagAGetter
import app.route.importer.FlagBGetter
import app.route.importer.FlagBSetter
import app.route.importer.ListUseCase
import app.route.importer.RouteSelectionHandler
import app.route.importer.StateGetter
import app.route.importer.StateReset
import app.servicedetail.ServiceDataSource
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.VehicleRequestService
import app.spin.SpinBinding
import kotlinx.coroutines.Job
import app.ui10.EventTrackers
import app.ui9.ScannerScreens
import app.vehicle.flow.VehicleStatusProvider
import app.ui.state.UiStateStore
import kotlin.jvm.functions.Function2
import app.enrollment2.CloseSessionAction
import app.enrollment2.ConvertAndCollect
import app.enrollment2.SearchServiceAction
import app.location3.LocationTripProvider
import app.location3.TripDataProvider
import map.overlay.GeoLocation
import map.poi.NavigationEvents
import map.poi.PoiSelectionUseCase
import map.poi.SelectedPoiRefresher
import map.poi.StateProvider
import callbacks.SuspendCallback
import connection.ConnectionService
import Lp.PermissionRequester
import org.koin.core.scope.Scope
import ry.SortableItem
import app.resources.StringResource
import retrofit2.Retrofit
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi
import cz.prinenix.api.bff.v1.SpinApi
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.idk.ConsentControllerApi
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase

/**
 * Shared two-argument function body, selected by [definitionIndex]. Most indices build a
 * dependency from a [Scope]; indices 1, 2 and 6 compare two values instead.
 */
class ModuleDefinitionLambda(@JvmField val definitionIndex: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The index is read on every call, and the matching branch runs. Any index not listed,
     * including negative ones, falls through to the last branch. Builder branches cast the first
     * argument with a non-null cast, so a null or non-Scope argument throws before any lookup. A
     * definition that Koin cannot find throws out of invoke. Lookups run in argument order, so an
     * earlier dependency may already be created when a later one fails.
     */
    override fun invoke(first: Any?, second: Any?): Any = when (definitionIndex) {
        // Builds SpinBinding from an unqualified ApiRequester and a Loader. The Loader's qualifier
        // is the full name of SpinApi with the literal text "null" appended, so only a Loader
        // registered under exactly that string matches. The same pattern, with a different class
        // name, appears in branches 5, 10, 17, 18, 20, 21, 26 and 28.
        0 -> (first as Scope).let { scope ->
            SpinBinding(
                scope.get(qualifier = null, parameters = null, clazz = ApiRequester::class),
                scope.get(
                    qualifier = named(SpinApi::class.getFullName() + "null"),
                    parameters = null,
                    clazz = Loader::class
                )
            )
        }

        // Both absent, or both present, counts as the same
        1 -> {
            // The nullable casts let either side be null. For example, null with null gives true,
            // and two different non-null locations also give true. Null with a non-null location
            // gives false, because neither the equality test nor the both-present test holds.
            val previous = first as GeoLocation?
            val current = second as GeoLocation?
            previous == current || (previous != null && current != null)
        }

        // The TOP item always sorts first
        2 -> {
            // Both casts are non-null, so a null item throws a cast exception instead of sorting.
            val left = first as SortableItem
            // Comparator-style result: negative means left first, zero means equal and positive
            // means right first. For example, TOP against an item with sortKey 1 gives -1. Items
            // with sortKeys 3 and 5 give a negative value from compareTo.
            val right = second as SortableItem
            // Both sides are tested for TOP. Two TOP items compare equal; otherwise TOP sorts
            // before any other item, and the rest are ordered by sortKey.
            if (left == SortableItem.TOP && right == SortableItem.TOP) 0
            else if (left == SortableItem.TOP) -1
            else if (right == SortableItem.TOP) 1
            else left.sortKey.compareTo(right.sortKey)
        }

        // Builds LocationTripProvider from three unqualified dependencies, passed by position.
        // Their order must match the constructor's parameter order.
        3 -> (first as Scope).let { scope ->
            LocationTripProvider(
                scope.get(qualifier = null, parameters = null, clazz = ReadBAction::class),
                scope.get(qualifier = null, parameters = null, clazz = ReadFlowAction::class),
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = PermissionRequester::class
                )
            )
        }

        // Builds TripDataProvider from a single unqualified VehicleFlowCombiner. Branch 14
        // resolves the same type for ChipsViewModel.
        4 -> (first as Scope).let { scope ->
            TripDataProvider(
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = VehicleFlowCombiner::class
                )
            )
        }

        // Builds ConvertingSource from the same pair that branch 26 uses. That pair is an
        // unqualified ApiRequester and the Loader qualified by GarageApi's full name plus "null".
        5 -> (first as Scope).let { scope ->
            ConvertingSource(
                scope.get(qualifier = null, parameters = null, clazz = ApiRequester::class),
                scope.get(
                    qualifier = named(GarageApi::class.getFullName() + "null"),
                    parameters = null,
                    clazz = Loader::class
                )
            )
        }

        // Two errors count as the same item regardless of content
        6 -> {
            // Both casts are non-null, so a null on either side throws rather than comparing.
            val oldValue = first as Result<*>
            // Returns true when the two results are equal. It also returns true when both are
            // ErrorResult, even with different contents.
            val newValue = second as Result<*>
            // An ErrorResult paired with a non-error result is the same only if their equals says
            // so.
            oldValue == newValue || (oldValue is ErrorResult && newValue is ErrorResult)
        }

        // Builds CarStateViewModel from eight dependencies passed by position, so their order must
        // match the constructor. StateGetter is written with its full package because a different
        // StateGetter, from app.route.importer, is imported for branch 14.
        7 -> (first as Scope).let { scope ->
            CarStateViewModel(
                scope.get(qualifier = null, parameters = null, clazz = StringResource::class),
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CloseSessionAction::class
                ),
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = app.enrollment2.StateGetter::class
                ),
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = app.enrollment2.EnrollmentStatusAction::class
                ),
                scope.get(qualifier = null, parameters = null, clazz = app.enrollment2.EnrollmentQrIntroAction::class),
                scope.get(qualifier = null, parameters = null, clazz = ConvertAndCollect::class),
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = app.enrollment2.EnrollmentCodeAction::class
                ),
                scope.get(qualifier = null, parameters = null, clazz = SearchServiceAction::class)
            )
        }

        // Builds CheckoutViewModel from 27 dependencies passed purely by position. Adding,
        // removing or reordering a constructor parameter must be mirrored here in the same order.
        // All are unqualified except the Job, which is looked up under the "NAVIGATION_LOCK" tag
        // from EventTrackers.tagFor. An unqualified Job or one under another tag would not match.
        // The ResetAction resolved here is the imported one from app.deeplink5.
        8 -> (first as Scope).let { scope ->
            CheckoutViewModel(
                scope.get(qualifier = null, parameters = null, clazz = ReadStateAction::class),
                scope.get(qualifier = null, parameters = null, clazz = ResetAction::class),
                scope.get(qualifier = null, parameters = null, clazz = TriggerAction::class),
                scope.get(qualifier = null, parameters = null, clazz = DeliveredInspectAction::class),
                scope.get(qualifier = null, parameters = null, clazz = OrderedInspectAction::class),
                scope.get(qualifier = null, parameters = null, clazz = DiscoverAction::class),
                scope.get(qualifier = null, parameters = null, clazz = StartAction::class),
                scope.get(qualifier = null, parameters = null, clazz = ShakeFeature::class),
                scope.get(qualifier = null, parameters = null, clazz = OptionsAction::class),
                scope.get(qualifier = null, parameters = null, clazz = TokenRefresher::class),
                scope.get(qualifier = null, parameters = null, clazz = app.notification2.NotificationStatusCollector::class),
                scope.get(qualifier = null, parameters = null, clazz = BoundValueSupplier::class),
                scope.get(qualifier = null, parameters = null, clazz = ContentSupplier::class),
                scope.get(qualifier = null, parameters = null, clazz = StateHolderProvider::class),
                scope.get(qualifier = null, parameters = null, clazz = ClientSupplier::class),
                scope.get(qualifier = null, parameters = null, clazz = StringResource::class),
                scope.get(qualifier = null, parameters = null, clazz = EventEmitter::class),
                scope.get(qualifier = null, parameters = null, clazz = ApiRepository::class),
                scope.get(qualifier = null, parameters = null, clazz = ConnectionService::class),
                scope.get(
                    qualifier = EventTrackers.tagFor(name = "NAVIGATION_LOCK"),
                    parameters = null,
                    clazz = Job::class
                ),
                scope.get(qualifier = null, parameters = null, clazz = CoroutineDispatchers::class),
                scope.get(qualifier = null, parameters = null, clazz = UiStateStore::class),
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = VehicleStatusProvider::class
                ),
                scope.get(qualifier = null, parameters = null, clazz = FlowSupplier::class),
                scope.get(qualifier = null, parameters = null, clazz = ApiCoordinator::class),
                scope.get(qualifier = null, parameters = null, clazz = DemoGarageAction::class),
                scope.get(qualifier = null, parameters = null, clazz = DemoEnabledPreference::class)
            )
        }

        // Gets the Android context for the scope through ScannerScreens.androidContext and asks it
        // for the system service named "notification". A null result, or a service of another
        // type, makes the cast to NotificationManager throw.
        9 -> ScannerScreens.androidContext(
            first as Scope
        ).getSystemService("notification") as NotificationManager
        // Builds Clock2 from the Loader qualified by ApplicationDatabase's full name plus "null".
        // Branch 28 resolves a Clock2 as one of its dependencies.
        10 -> (first as Scope).let { scope ->
            Clock2(
                source = scope.get(
                    qualifier = named(ApplicationDatabase::class.getFullName() + "null"),
                    parameters = null,
                    clazz = Loader::class
                )
            )
        }
        // Each call creates a new Mutex that starts unlocked. The Scope argument is not read.
        11 -> kotlinx.coroutines.sync.Mutex(false)
        // Builds PoiDetailsRepository with named arguments, so their order here does not need to
        // match the constructor. StateProvider, NavigationEvents and SelectedPoiRefresher are
        // resolved under the "maps_section_map" tag. The other seven dependencies are unqualified.
        12 -> (first as Scope).let { scope ->
            PoiDetailsRepository(
                stateProvider = scope.get(
                    qualifier = EventTrackers.tagFor(name = "maps_section_map"),
                    parameters = null,
                    clazz = StateProvider::class
                ),
                config = scope.get(qualifier = null, parameters = null, clazz = StringResource::class),
                remoteSource = scope.get(qualifier = null, parameters = null, clazz = GetUnitPreference::class),
                delegate = scope.get(
                    qualifier = EventTrackers.tagFor(name = "maps_section_map"),
                    parameters = null,
                    clazz = NavigationEvents::class
                ),
                checker = scope.get(qualifier = null, parameters = null, clazz = ListUseCase::class),
                addressFormatter = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = VehicleRequestService::class
                ),
                priceFormatter = scope.get(qualifier = null, parameters = null, clazz = ServiceDataSource::class),
                hoursFormatter = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ServiceSaveFlow::class
                ),
                listener = scope.get(
                    qualifier = EventTrackers.tagFor(name = "maps_section_map"),
                    parameters = null,
                    clazz = SelectedPoiRefresher::class
                ),
                distanceFormatter = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ServiceRefreshFactory::class
                )
            )
        }

        // Builds PartnerSearchRequestHandler from the PoiSelectionUseCase registered under the
        // "maps_section_map" tag. An untagged PoiSelectionUseCase would not be found.
        13 -> (first as Scope).let { scope ->
            PartnerSearchRequestHandler(
                requestGateway = scope.get(
                    qualifier = EventTrackers.tagFor(name = "maps_section_map"),
                    parameters = null,
                    clazz = PoiSelectionUseCase::class
                )
            )
        }

        // Builds ChipsViewModel mostly with named arguments. The two unnamed ones,
        // PartnerLoadHandler and StringResource, compile only while they sit at their declared
        // parameter positions. Reordering named arguments around them can therefore break the
        // call. All dependencies here are unqualified. StateGetter, FlagAGetter, FlagBGetter,
        // FlagBSetter, StateReset, ListUseCase, DestinationHandler and RouteSelectionHandler come
        // from app.route.importer.
        14 -> (first as Scope).let { scope ->
            ChipsViewModel(
                stateGetter = scope.get(qualifier = null, parameters = null, clazz = StateGetter::class),
                loadLocationAction = scope.get(qualifier = null, parameters = null, clazz = LoadLocationAction::class),
                favouritesSource = scope.get(qualifier = null, parameters = null, clazz = StateReset::class),
                placesRepository = scope.get(qualifier = null, parameters = null, clazz = ClearChargerAction::class),
                locationPermission = scope.get(qualifier = null, parameters = null, clazz = PartnerSearchFlow::class),
                navigationEvents = scope.get(qualifier = null, parameters = null, clazz = SaveLocationAction::class),
                analytics = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FavouritePlaceHandler::class
                ),
                chipTracker = scope.get(qualifier = null, parameters = null, clazz = PartnerSearchTracker::class),
                favouriteUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = DestinationHandler::class
                ),
                searchTracker = scope.get(qualifier = null, parameters = null, clazz = LoadRouteCallback::class),
                currentLocation = scope.get(qualifier = null, parameters = null, clazz = ReadBAction::class),
                mapState = scope.get(qualifier = null, parameters = null, clazz = LoadStatusAction::class),
                locationFlow = scope.get(qualifier = null, parameters = null, clazz = VehicleFlowCombiner::class),
                poiLocationSource = scope.get(qualifier = null, parameters = null, clazz = OpenFavouritesAction::class),
                job = scope.get(qualifier = null, parameters = null, clazz = ListenerInvoker::class),
                isLoadingFlow = scope.get(qualifier = null, parameters = null, clazz = FlagAGetter::class),
                permissionFlow = scope.get(qualifier = null, parameters = null, clazz = FlagBGetter::class),
                favouriteSaver = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FavouritePlaceChangeHandler::class
                ),
                poiSaver = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FavouritePlaceChangeUseCase::class
                ),
                scope.get(qualifier = null, parameters = null, clazz = PartnerLoadHandler::class),
                mapSettings = scope.get(qualifier = null, parameters = null, clazz = FlagBSetter::class),
                messageSender = scope.get(qualifier = null, parameters = null, clazz = EventCollector::class),
                dialogSender = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = app.data.RequestHandler::class
                ),
                scope.get(qualifier = null, parameters = null, clazz = StringResource::class),
                placeRequests = scope.get(qualifier = null, parameters = null, clazz = RouteSelectionHandler::class)
            )
        }

        // Builds MapPoiPickerHandler. Its PlaceSearchUseCase is resolved under the
        // "poi_picker_map" tag, which is a separate registration from the "maps_section_map" ones
        // used in branches 12 and 13.
        15 -> (first as Scope).let { scope ->
            MapPoiPickerHandler(
                navigator = scope.get(qualifier = null, parameters = null, clazz = SpinRepositoryImpl::class),
                poiSelector = scope.get(
                    qualifier = EventTrackers.tagFor(name = "poi_picker_map"),
                    parameters = null,
                    clazz = PlaceSearchUseCase::class
                )
            )
        }

        // Builds PartnerSearchFlow. The UserIdProvider argument is passed without a name, so it
        // must stay in the second parameter position.
        16 -> (first as Scope).let { scope ->
            PartnerSearchFlow(
                context = scope.get(qualifier = null, parameters = null, clazz = SearchRoutesAction::class),
                scope.get(qualifier = null, parameters = null, clazz = UserIdProvider::class),
                dispatcher = scope.get(qualifier = null, parameters = null, clazz = EmitResultFlow::class),
                filterStore = scope.get(qualifier = null, parameters = null, clazz = VehicleFlowProvider::class)
            )
        }

        // Builds ServiceBinding from an unqualified ApiRequester and the Loader qualified by
        // MapsApi's full name plus "null".
        17 -> (first as Scope).let { scope ->
            ServiceBinding(
                scope.get(qualifier = null, parameters = null, clazz = ApiRequester::class),
                scope.get(qualifier = named(MapsApi::class.getFullName() + "null"), parameters = null, clazz = Loader::class)
            )
        }

        // The Loader is the one qualified by LanroTixDaoImpl.
        18 -> (first as Scope).let { scope ->
            LanroTixRepository(
                databaseProvider = scope.get(qualifier = named(LanroTixDaoImpl::class.getFullName() + "null"), parameters = null, clazz = Loader::class)
            )
        }

        // Builds RequestProcessor with no dependencies. The Scope argument is not read.
        19 -> RequestProcessor()
        // Builds NotificationApi2 from the same dependencies that branch 21 passes to
        // NotificationRepository. These are an unqualified ApiRequester and the Loader qualified
        // by NotificationSubscriptionApi's full name plus "null".
        20 -> (first as Scope).let { scope ->
            NotificationApi2(
                apiRequester = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ApiRequester::class
                ),
                loader = scope.get(
                    qualifier = named(NotificationSubscriptionApi::class.getFullName() + "null"),
                    parameters = null,
                    clazz = Loader::class
                )
            )
        }

        // Builds NotificationRepository from the same ApiRequester and
        // NotificationSubscriptionApi-qualified Loader as branch 20.
        21 -> (first as Scope).let { scope ->
            NotificationRepository(
                apiRequester = scope.get(qualifier = null, parameters = null, clazz = ApiRequester::class),
                loader = scope.get(
                    qualifier = named(NotificationSubscriptionApi::class.getFullName() + "null"),
                    parameters = null,
                    clazz = Loader::class
                )
            )
        }

        // Builds RootDetector from the unqualified Context in the scope.
        22 -> (first as Scope).let { scope ->
            RootDetector(
                scope.get(qualifier = null, parameters = null, clazz = Context::class)
            )
        }

        // Resolves the Retrofit instance tagged "idk-api-retrofit" and asks it for an
        // implementation of the ConsentControllerApi interface. Retrofit derives that
        // implementation from the interface's annotations. Branch 25 builds an HTTP client with
        // the same string as its breadcrumb tag.
        23 -> (first as Scope).let { scope ->
            scope.get(
                qualifier = EventTrackers.tagFor(name = "idk-api-retrofit"),
                parameters = null,
                clazz = Retrofit::class
            ).create(ConsentControllerApi::class.java)
        }
        // Builds EnvironmentDescriber with no dependencies. Branch 25 resolves this type as its
        // base URL provider.
        24 -> EnvironmentDescriber()
        // Builds the HTTP client by passing the scope and a set of defaults to
        // HttpClientFactory.build. The defaults carry EnvironmentDescriber as the base URL
        // provider and Callback2 as the session config. The request handlers are given as a list
        // in a fixed order: AuthInterceptor first, then MockApiKeyInterceptor. Changing that order
        // changes the order in which they reach the factory.
        25 -> (first as Scope).let { scope ->
            HttpClientFactory.build(
                scope,
                HttpClientFactory.createHttpClientDefaults(
                    with = scope,
                    baseUrlProvider = scope.get(qualifier = null, parameters = null, clazz = EnvironmentDescriber::class),
                    requestHandlers = listOf(
                        scope.get(qualifier = null, parameters = null, clazz = AuthInterceptor::class),
                        scope.get(
                            qualifier = null,
                            parameters = null,
                            clazz = MockApiKeyInterceptor::class
                        )
                    ),
                    bffSessionConfig = scope.get(qualifier = null, parameters = null, clazz = Callback2::class),
                    breadcrumbTag = "idk-api-retrofit"
                )
            )
        }

        // Builds ClientConfig from an unqualified ApiRequester and the GarageApi-qualified Loader.
        // These are the same lookups that branch 5 and the fallback branch make.
        26 -> (first as Scope).let { scope ->
            ClientConfig(
                scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ApiRequester::class
                ),
                scope.get(
                    qualifier = named(GarageApi::class.getFullName() + "null"),
                    parameters = null,
                    clazz = Loader::class
                )
            )
        }

        // Builds SubmitOrderAction. ResetAction is written with its full app.flows package because
        // the imported ResetAction comes from app.deeplink5. It is unnamed, so it must stay in the
        // fourth position. Koin's getAll collects every SuspendCallback definition visible to the
        // scope and gives an empty list when there are none, so this lookup does not fail for lack
        // of callbacks.
        27 -> (first as Scope).let { scope ->
            SubmitOrderAction(
                loader = scope.get(qualifier = null, parameters = null, clazz = LoadVehicleDetailsAction::class),
                orderService = scope.get(qualifier = null, parameters = null, clazz = ScanConfig::class),
                progressTracker = scope.get(qualifier = null, parameters = null, clazz = OrderedVehicleSync::class),
                scope.get(qualifier = null, parameters = null, clazz = app.flows.ResetAction::class),
                callbacks = scope.getAll<SuspendCallback>()
            )
        }

        // Builds OrderedVehicleSync from four Loaders, told apart only by their qualifiers. These
        // are built from the full names of CheckPointDao, CompositeRenderDao,
        // CompositeRenderLayerDao and CheckpointRepository, each followed by "null". It also takes
        // two unqualified AppContext lookups and a Clock2. The two unnamed arguments must stay at
        // the third, fourth and fifth positions where they are written.
        28 -> (first as Scope).let { scope ->
            OrderedVehicleSync(
                vehicleProvider = scope.get(qualifier = named(CheckPointDao::class.getFullName() + "null"), parameters = null, clazz = Loader::class),
                orderProvider = scope.get(qualifier = named(CompositeRenderDao::class.getFullName() + "null"), parameters = null, clazz = Loader::class),
                scope.get(qualifier = named(CompositeRenderLayerDao::class.getFullName() + "null"), parameters = null, clazz = Loader::class),
                scope.get(qualifier = named(CheckpointRepository::class.getFullName() + "null"), parameters = null, clazz = Loader::class),
                scope.get(qualifier = null, parameters = null, clazz = AppContext::class),
                rlbProvider = scope.get(qualifier = null, parameters = null, clazz = AppContext::class),
                dispatcher = scope.get(qualifier = null, parameters = null, clazz = Clock2::class)
            )
        }

        else -> (first as Scope).let { scope ->
            ClientConfig(
                scope.get(qualifier = null, parameters = null, clazz = ApiRequester::class),
                scope.get(qualifier = named(GarageApi::class.getFullName() + "null"), parameters = null, clazz = Loader::class)
            )
        }
    }

}
