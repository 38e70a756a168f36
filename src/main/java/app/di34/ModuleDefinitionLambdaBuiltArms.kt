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
import app.di20.build
import app.di20.createHttpClientDefaults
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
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
 *
 * The definitions of [ModuleDefinitionLambda] that the Koin modules register (ModuleDefinitionLambda.kt holds the whole
 * R8-merged class, left out of the build: its other indices compare values of made-up library types (`ry.SortableItem`,
 * `Lp.PermissionRequester`) and build dependencies over classes that exist nowhere, and no module registers them):
 * 5, 9, 12-16 (di35's ModuleRegistrar), 23 and 25 (di38's consents module), 28 (modules3's ModuleLambda). Index 9
 * reads the notification service from Koin's Android context (Scope.androidContext). Any other index throws
 * [IllegalStateException].
 */
class ModuleDefinitionLambda(@JvmField val definitionIndex: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Every factory index casts first to Scope and never reads second, so a non-Scope first fails
     * at the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any = when (definitionIndex) {
        // This is the same recipe as index 26 and the else branch: ApiRequester plus the Loader
        // qualified by GarageApi.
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

        // "notification" is the value of Context.NOTIFICATION_SERVICE. A null service throws at
        // the cast instead of being returned as null.
        9 -> (first as Scope).androidContext().getSystemService("notification") as NotificationManager
        // StateProvider, NavigationEvents and SelectedPoiRefresher come from the bindings tagged
        // "maps_section_map", not the "poi_picker_map" ones used at index 15. The remaining
        // dependencies are unqualified.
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

        // This uses the same "maps_section_map" tag as index 12, so both look up the
        // PoiSelectionUseCase registered under that name.
        13 -> (first as Scope).let { scope ->
            PartnerSearchRequestHandler(
                requestGateway = scope.get(
                    qualifier = EventTrackers.tagFor(name = "maps_section_map"),
                    parameters = null,
                    clazz = PoiSelectionUseCase::class
                )
            )
        }

        // The unnamed PartnerLoadHandler and StringResource arguments also pin every argument to
        // its constructor position. PartnerSearchFlow is the type index 16 constructs.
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

        // The search use case comes from the "poi_picker_map" tag, unlike the map section bindings
        // at indices 12 and 13.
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

        // UserIdProvider is passed unnamed in second place, so the named arguments must keep their
        // constructor positions.
        16 -> (first as Scope).let { scope ->
            PartnerSearchFlow(
                context = scope.get(qualifier = null, parameters = null, clazz = SearchRoutesAction::class),
                scope.get(qualifier = null, parameters = null, clazz = UserIdProvider::class),
                dispatcher = scope.get(qualifier = null, parameters = null, clazz = EmitResultFlow::class),
                filterStore = scope.get(qualifier = null, parameters = null, clazz = VehicleFlowProvider::class)
            )
        }

        // The Retrofit is looked up by the "idk-api-retrofit" tag, the same string index 25 passes
        // as breadcrumbTag. Retrofit.create turns the ConsentControllerApi interface into an
        // implementation that uses that instance's client and base URL.
        23 -> (first as Scope).let { scope ->
            scope.get<Retrofit>(
                qualifier = EventTrackers.tagFor(name = "idk-api-retrofit"),
                parameters = null,
                clazz = Retrofit::class
            ).create(ConsentControllerApi::class.java)
        }
        // baseUrlProvider resolves EnvironmentDescriber, the type index 24 constructs. The request
        // handlers are passed as a list in this order: AuthInterceptor, then
        // MockApiKeyInterceptor.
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

        // The two unnamed arguments hold every argument at its constructor position. Both the
        // fifth argument and vehicleDao resolve the same unqualified AppContext binding. Each DAO
        // Loader is picked by a qualifier made from its DAO class, so swapping two class literals
        // hands a parameter another DAO's loader. Clock2 is the type index 10 constructs.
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

        else -> throw IllegalStateException("ModuleDefinitionLambda has no definition for index $definitionIndex")
    }

}
