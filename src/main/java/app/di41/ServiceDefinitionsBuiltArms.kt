package app.di41

import aircon.OpenClimateControlSettingsAction
import android.content.Context
import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.data2.PreferencesRepository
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
import app.maptiles.AccountService
import app.maptiles.ApiConfig
import app.maptiles.MapTileDaos
import app.maptiles.MapTileTypeRepository
import app.maptiles.ProfileService
import app.maptiles.RemoteService
import app.maptiles.SessionStore
import app.modules4.ScanConfig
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
import car.pairing.NativeLibraryLoader
import app.resources.StringResource
import securestorage.PreferencesSecureStorage
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import map.poi.CombineFlowAction
import navigation.actions.NavigateAction
import app.R

/*
 * The definitions of ServiceDefinitions that the Koin modules register (ServiceDefinitions.kt holds the whole R8-merged
 * class, left out of the build: its other arms build view models and repositories over classes that exist nowhere, and
 * no module registers them): 23-28 (app.modules2.ModuleInitializer's blacklist fetcher, climate view model, POI detail
 * collector, air conditioning repository, data holder and store); any other kind builds the remote parking plug-in
 * (client.VehicleDataStore), as the original file's default arm does.
 */
// Builds the dependency of definition number switchId; qualifiers are the class name followed by "null".
class ServiceDefinitions(@JvmField val switchId: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (switchId) {
            // All three stores are the same Loader type and differ only by qualifier, so their
            // order here must match the AirConditioningStore constructor. Swapping two lines still
            // compiles but wires the wrong DAO.
            28 -> {
                val scope = p1 as Scope
                // A qualifier is the full class name with the text "null" appended, for example
                // the AirConditioningDao name plus "null". A lookup only matches if it builds
                // exactly the same string as the registration.
                AirConditioningStore(
                    scope.get<Loader>(named(AirConditioningDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(AirConditioningDao::class.getFullName() + "null")),
                    scope.get<Loader>(named(AirConditioningDaos::class.getFullName() + "null")),
                    scope.get<AppContext>()
                )
            }
            27 -> {
                DataHolder()
            }
            26 -> {
                val scope = p1 as Scope
                AirConditioningRepository(
                    scope.get<ApiRequester>(),
                    scope.get<Loader>(named(AirConditioningApi::class.getFullName() + "null"))
                )
            }
            // These two are qualified by the POI picker scope name rather than by a class name, so
            // they resolve from that named binding, not from the unqualified graph.
            25 -> {
                val scope = p1 as Scope
                PoiDetailCollector(
                    scope.get<PoiFlowSource>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<ListSink<Any?>>(named(PoiPickerMapDefaults.getScopeName()))
                )
            }
            24 -> {
                // The view model's constructor decides the types: the car status repository is the POI picker's
                // ReadOwnerGetter (resolved under the picker's scope name, as its neighbours are), the user's settings
                // the ListenerInvoker, as the original definition resolved them.
                val scope = p1 as Scope
                ClimateViewModel(
                    scope.get<PoiDetailCollector>(),
                    scope.get<ChargingFlowAction>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<FilterAction>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<PoiDetailFlowFactory>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<PlaceSearchUseCase>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<CombineFlowAction>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<ReadOwnerGetter>(named(PoiPickerMapDefaults.getScopeName())),
                    scope.get<ListenerInvoker>(),
                    scope.get<ActionExecutor>(),
                    scope.get<PreferencesRepository>(),
                )
            }
            23 -> {
                val scope = p1 as Scope
                BlacklistFetcher(scope.get<JsonValueReader>())
            }
            // The original default arm (ModuleInitializer's remote parking plug-in, FactoryLambdas(29)): the car link
            // client over the app's name as its storage prefix. Its secure storage is the car SDK's (stood in for,
            // securestorage.PreferencesSecureStorage): the app's EncryptedFileStore adapter is left out.
            else -> {
                val scope = p1 as Scope
                val appContext = scope.get<Context>()
                val stringResource = scope.get<StringResource>()
                // The car SDK's native core (libGenX) loads as its interface is first read, before the plug-in's keys
                check(NativeLibraryLoader.LIBRARY_LOADED)
                val appDetails = AppDetails(
                    appName = stringResource.getString(R.string.data_store_provider_label),
                    secureStorage = PreferencesSecureStorage(appContext)
                )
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
