/*
 * Builds one dependency per call: the Koin container hands in a Scope, and the integer chosen at
 * construction picks which object is made. Most branches fetch their collaborators from that scope
 * and pass them to a constructor. Loaders are looked up under qualifiers made from a class's full
 * name with "null" appended, and ApiRequester and AppContext are unqualified. Branch 12 differs:
 * it takes a Direction and a Boolean, triggers navigation and returns Unit. Every requested
 * definition must already be resolvable in the scope, or the lookup throws when this runs.
 */
package app.di41

import aircon.OpenClimateControlSettingsAction
import android.content.Context
import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.actions3.AirConditioningAction
import app.actions3.ClimateFlowProvider
import app.actions3.ClimateStateUseCase
import app.actions3.ClimateStatusProvider
import app.actions3.ProgressSource
import app.actions3.ResourceStartup
import app.actions3.ServiceEventProvider
import app.actions3.SessionStartup
import app.actions3.VehicleStateProvider
import app.airconditioning.AirConditioningDao
import app.airconditioning.AirConditioningDaos
import app.airconditioning.AirConditioningRepository
import app.airconditioning.AirConditioningStore
import app.airconditioning.AirConditioningTimerDao
import app.airconditioning.DataHolder
import app.cache2.AppContext
import app.climate4.AirConditionerViewModel
import app.climate5.ClimateViewModel
import app.commission.query.OrderedVehicleSync
import callbacks.SuspendCallback as ListContributor
import app.data.RequestHandler
import app.data.flow.JsonValueReader
import app.data.remote.ApiRequester
import rpa.AppDetails
import app.di31.PoiPickerMapDefaults
import app.di33.PermissionRequester
import app.di33.StringResolver
import app.features.FeatureFlagProvider
import app.events.EventHandler
import app.flow8.PoiDetailCollector
import app.flow8.PoiDetailFlowFactory
import app.flow8.PoiFlowSource
import app.fuel.level.FuelLevelDao
import app.fuel.level.FuelLevelRepository
import app.fuel.level.RangeIceDatabaseHolder
import app.fuel.level.RangeIceRepository
import app.fuel.level.VehicleBinding
import kotlin.jvm.functions.Function2
import app.genx.mapping.GetTemperatureDefault
import app.libraries.WrapperAdapter
import app.loader.Loader
import app.map.ListSink
import app.map.ReadOwnerGetter
import app.maps.MapsClient
import app.maps.PlatformContextProvider
import app.maptiles.AccountService
import app.maptiles.ApiConfig
import app.maptiles.MapTileCache
import app.maptiles.MapTileDaos
import app.maptiles.MapTileTypeRepository
import app.maptiles.ProfileService
import app.maptiles.RemoteService
import app.maptiles.SessionStore
import app.maptiles.TileStore
import app.modules4.ScanConfig
import app.navigation.Direction
import app.navigation.RetryTargetFactory
import app.navigation4.Clock2
import app.places.ChargingFlowAction
import app.places.FilterAction
import app.places.PlaceSearchUseCase
import app.polling.AndroidResources
import org.koin.ext.getFullName
import app.demo.VehicleRefreshAction
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao
import app.battery.ResourceKey
import org.koin.core.scope.Scope
import app.strings.StringResource
import org.koin.core.qualifier.named
import app.vehicle.setup.VehicleSetupRepository
import app.vehicle11.EncryptedFileStore
import app.vehicle7.CapabilityDao
import app.vehicle7.NamedHolder
import app.vehicle7.PartnerService
import app.vehicle7.RenderConfig
import app.vehicle7.RenderSettings
import app.vehicle7.VehicleDaoSet
import app.vehicle7.VehicleDetailDao
import app.vehicle7.VehicleRepository
import app.flow6.BatchRunner as ViewModelHost
import blacklist.BlacklistFetcher
import client.ComponentFactory
import client.VehicleDataStore
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import map.poi.CombineFlowAction
import navigation.actions.NavigateAction

// Builds the dependency of definition number switchId; qualifiers are the class name followed by "null".
class ServiceDefinitions(@JvmField val switchId: Int) : Function2<Any?, Any?, Any> {
    /**
     * p1 is cast to Scope in every branch except 12, which also reads p2; no other branch uses p2.
     * Each call runs the selected constructor again, so reuse of the result depends on how the
     * caller registered this factory. Passing an argument of the wrong type fails with
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (switchId) {
            28 -> {
                val scope = p1 as Scope
                // Both AirConditioningDao arguments come from the same qualifier. For example, the
                // qualifier is the full name of AirConditioningDao followed by "null", and it only
                // resolves if a Loader was registered under that exact string.
                AirConditioningStore(
                    scope.get<Loader>(named(AirConditioningDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(AirConditioningDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(AirConditioningDaos::class.getFullName() + "null")),
                    scope.get<AppContext>()
                )
            }
            27 -> {
                // Needs nothing from the scope, so p1 is ignored here, as in branches 13 to 19.
                DataHolder()
            }
            26 -> {
                val scope = p1 as Scope
                // This is the same pairing as branches 2, 5, 7, 8, 9 and 22: the shared
                // ApiRequester plus a Loader qualified by the API class's full name and "null".
                AirConditioningRepository(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(AirConditioningApi::class.getFullName() + "null"))
                )
            }
            25 -> {
                val scope = p1 as Scope
                // Both inputs come from the qualifier returned by
                // PoiPickerMapDefaults.getScopeName(), not from a class-name qualifier.
                PoiDetailCollector(
                    scope.get<PoiFlowSource>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<ListSink<Any?>>(named(PoiPickerMapDefaults.getScopeName()))
                )
            }
            24 -> {
                val scope = p1 as Scope
                // This lookup has no qualifier, unlike most of the picker lookups that follow it.
                val poiDetailCollector = scope.get<PoiDetailCollector>()
                val chargingFlowAction = scope.get<ChargingFlowAction>(named(PoiPickerMapDefaults.getScopeName()))
                val filterAction = scope.get<FilterAction>(named(PoiPickerMapDefaults.getScopeName()))
                val poiDetailFlowFactory = scope.get<PoiDetailFlowFactory>(named(PoiPickerMapDefaults.getScopeName()))
                val placeSearchUseCase = scope.get<PlaceSearchUseCase>(named(PoiPickerMapDefaults.getScopeName()))
                val listenerInvoker = scope.get<ListenerInvoker>()
                val actionExecutor = scope.get<ActionExecutor>()
                val stringResource = scope.get<StringResource>()
                val combineFlowAction = scope.get<CombineFlowAction>(named(PoiPickerMapDefaults.getScopeName()))
                val readOwnerGetter = scope.get<ReadOwnerGetter>(named(PoiPickerMapDefaults.getScopeName()))
                // The arguments are passed in a different order than the locals were fetched:
                // combineFlowAction and readOwnerGetter go before listenerInvoker. The constructor
                // is positional, so reordering this list without matching the constructor would
                // mix up same-shaped parameters.
                ClimateViewModel(
                    poiDetailCollector,
                    chargingFlowAction,
                    filterAction,
                    poiDetailFlowFactory,
                    placeSearchUseCase,
                    combineFlowAction,
                    readOwnerGetter,
                    listenerInvoker,
                    actionExecutor,
                    stringResource
                )
            }
            23 -> {
                val scope = p1 as Scope
                // Its only input is a JsonValueReader, the type that branch 11 constructs.
                BlacklistFetcher(scope.get<JsonValueReader>())
            }
            22 -> {
                val scope = p1 as Scope
                MapsClient(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(MapsApi::class.getFullName() + "null"))
                )
            }
            21 -> {
                val scope = p1 as Scope
                // This is the only lookup that passes a ComponentFactory, a null and a class
                // explicitly instead of using the plain typed get used for AppContext elsewhere.
                PlatformContextProvider(scope.get<AppContext>(ComponentFactory(7), null, AppContext::class))
            }
            20 -> {
                val scope = p1 as Scope
                // Takes a single Loader qualified by MapTileDaos.
                MapTileTypeRepository(scope.get<Loader>(named(MapTileDaos::class.getFullName() + "null")))
            }
            19 -> {
                TileStore()
            }
            18 -> {
                ProfileService()
            }
            17 -> {
                AccountService()
            }
            16 -> {
                MapTileCache()
            }
            15 -> {
                SessionStore()
            }
            14 -> {
                ApiConfig()
            }
            13 -> {
                RemoteService()
            }
            12 -> {
                // Here p1 must be a Direction and p2 a Boolean, not a Scope; any other argument
                // types fail at these casts.
                val direction = p1 as Direction
                val booleanValue = p2 as Boolean
                if (booleanValue) {
                    // When the flag is true, the same "/add" route also gets a retry target, built
                    // from a NavigateAction that wraps this same Direction.
                    direction.navigate("/add", RetryTargetFactory.create(NavigateAction(direction, 4)))
                } else {
                    direction.navigate("/add")
                }
                // invoke must return a non-null Any, so this side-effect branch returns Unit.
                Unit
            }
            11 -> {
                val scope = p1 as Scope
                // The Android Context is resolved from the scope, and only its resources are
                // handed on.
                val assets = scope.get<Context>().resources
                // The Loader is qualified by ResourceKey's full name plus "null" and becomes the
                // reader's source.
                val keystoreStore = scope.get<Loader>(named(ResourceKey::class.getFullName() + "null"))
                JsonValueReader(
                    resources = assets,
                    source = keystoreStore
                )
            }
            10 -> {
                val holder = NamedHolder()
                // The holder's value is set to null explicitly before it is returned.
                holder.value = null
                holder
            }
            9 -> {
                val scope = p1 as Scope
                // Uses the VehicleInformationApi loader qualifier.
                RenderConfig(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(VehicleInformationApi::class.getFullName() + "null"))
                )
            }
            8 -> {
                val scope = p1 as Scope
                // Uses the GarageApi qualifier, which branch 5 also uses. Both repositories
                // therefore read from the same qualified definition.
                VehicleRepository(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(GarageApi::class.getFullName() + "null"))
                )
            }
            7 -> {
                val scope = p1 as Scope
                // Uses the VehicleMaintenanceApi loader qualifier.
                RenderSettings(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(VehicleMaintenanceApi::class.getFullName() + "null"))
                )
            }
            6 -> {
                val scope = p1 as Scope
                // There are five Loaders under distinct DAO-based qualifiers, followed by a
                // Clock2. AppContext is requested twice and passed into two separate constructor
                // slots.
                PartnerService(
                    scope.get<Loader>(named(VehicleDetailDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(CompositeRenderDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(CompositeRenderLayerDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(VehicleDaoSet::class.getFullName() + "null")),
                    scope.get<Loader>(named(CapabilityDao::class.getFullName() + "null")),
                    scope.get<Clock2>(),
                    scope.get<AppContext>(),
                    scope.get<AppContext>()
                )
            }
            5 -> {
                val scope = p1 as Scope
                // The inputs are identical to branch 8, but the result is a different repository
                // type.
                VehicleSetupRepository(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(GarageApi::class.getFullName() + "null"))
                )
            }
            4 -> {
                val scope = p1 as Scope
                // getAll gathers every registered SuspendCallback, imported here as
                // ListContributor. If none are registered, the last argument is an empty list
                // rather than an error.
                ViewModelHost(
                    scope.get<ScanConfig>(),
                    scope.get<PartnerService>(),
                    scope.get<OrderedVehicleSync>(),
                    scope.getAll(ListContributor::class)
                )
            }
            3 -> {
                val scope = p1 as Scope
                // Takes a single Loader qualified by FuelLevelDao's full name plus "null".
                FuelLevelRepository(scope.get<Loader>(named(FuelLevelDao::class.getFullName() + "null")))
            }
            2 -> {
                val scope = p1 as Scope
                // Uses the VehicleStatusApi loader qualifier.
                VehicleBinding(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(VehicleStatusApi::class.getFullName() + "null"))
                )
            }
            1 -> {
                val scope = p1 as Scope
                val rangeIceDatabaseHolderQualifier = named(RangeIceDatabaseHolder::class.getFullName() + "null")
                // The qualifier is built once, and the Loader resolved under it is passed by name
                // as databaseProvider.
                val loader = scope.get<Loader>(rangeIceDatabaseHolderQualifier)
                // The unqualified AppContext serves as the repository's transactionRunner.
                val ctx = scope.get<AppContext>()
                RangeIceRepository(
                    databaseProvider = loader,
                    transactionRunner = ctx
                )
            }
            0 -> {
                val scope = p1 as Scope
                // All twenty collaborators are resolved without qualifiers, so each type needs
                // exactly one unqualified definition in the scope. Arguments are positional, so
                // their order must track the constructor.
                AirConditionerViewModel(
                    scope.get<ListenerInvoker>(),
                    scope.get<OpenClimateControlSettingsAction>(),
                    scope.get<StringResource>(),
                    scope.get<ProviderAction>(),
                    scope.get<ClimateFlowProvider>(),
                    scope.get<ClimateStatusProvider>(),
                    scope.get<ActionExecutor>(),
                    scope.get<ActionResolver>(),
                    scope.get<ServiceEventProvider>(),
                    scope.get<SessionStartup>(),
                    scope.get<VehicleStateProvider>(),
                    scope.get<ResourceStartup>(),
                    scope.get<AirConditioningAction>(),
                    scope.get<ProgressSource>(),
                    scope.get<EventHandler>(),
                    scope.get<RequestHandler>(),
                    scope.get<GetTemperatureDefault>(),
                    scope.get<ClimateStateUseCase>(),
                    scope.get<VehicleRefreshAction>(),
                    scope.get<FeatureFlagProvider>()
                )
            }
            else -> {
                // Any switchId not listed above lands here, including negatives and numbers above
                // 28.
                val scope = p1 as Scope
                val appContext = scope.get<Context>()
                val stringResource = scope.get<StringResource>()
                // The store is constructed directly from the Context rather than resolved. Each
                // call therefore creates its own EncryptedFileStore.
                val store = EncryptedFileStore(appContext)
                val appDetails = AppDetails(
                    providerLabel = (stringResource as AndroidResources).getString(2131886410),
                    repository = WrapperAdapter(base = store, delegate = 5)
                )
                // The Context and the AppDetails come from the steps above. StringResolver and
                // PermissionRequester are the only collaborators still resolved from the scope.
                VehicleDataStore(
                    context = appContext,
                    appDetailsAdapter = appDetails,
                    stringResolver = scope.get<StringResolver>(),
                    permissionRequester = scope.get<PermissionRequester>()
                )
            }
        }
    }
}
