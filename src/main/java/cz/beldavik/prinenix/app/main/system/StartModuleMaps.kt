package cz.beldavik.prinenix.app.main.system

import app.di.modules6.DefinitionLambda as FlowDefinition
import app.flags3.Navigator
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * The launch's bindings of the maps, places, routes, parking and booking types that no loaded module binds: the
 * app's Navigator under the navigator interfaces these screens' actions take, the stores they share (one for the
 * app), and the accessors over them that the left-out dispatchers built.
 */
val startModuleMaps = module {
    // The app's Navigator under the navigator interfaces that the places, maps, parking, MeldeNor, lock, search and
    // remote parking actions take (it implements each).
    single<app.places.MapStateSource> { get<Navigator>() }
    single<app.map.actions.SpinRepositoryImpl> { get<Navigator>() }
    single<app.parking.pay.ProfileStore> { get<Navigator>() }
    single<app.meldenor.flow.DragMath> { get<Navigator>() }
    single<app.parking.data.MeldeNorFlags> { get<Navigator>() }
    single<app.lock.VehicleAccessPresenter> { get<Navigator>() }
    single<app.search.Navigable> { get<Navigator>() }
    single<app.parking4.RemoteParkingModel> { get<Navigator>() }

    // The parking scenario's state (app.di.modules6 kind 20, which no module registers): one for the app.
    single(definition = FlowDefinition(2, 20) as Definition<app.flow10.ParkingScenario>)

    // The vehicle status store (the vehicle status table under its DAO's loader), one for the app.
    single<app.lock.VehicleStatusStore> {
        app.status.data.VehicleStatusRepository(get(named(app.status.data.VehicleStatusDb::class.getFullName() + "null")), get())
    }

    // The maps' unqualified stores that app.di23's map accessors (ReadValueGetter, ReadHolderGetter, ...) take: the
    // map's camera state and its tile type (as app.di41 kind 20 built it, over the map tile DAO's loader).
    single { app.maptiles.MapState() } bind app.map.AccountModel::class
    single<app.map.MapTileSource> {
        app.maptiles.MapTileTypeRepository(get(named(app.maptiles.MapTileDaos::class.getFullName() + "null")))
    }
    single { get<app.map.MapTileSource>() as app.maptiles.MapTileTypeRepository }
    factory { app.mapscreen.StateFieldSupplier(get()) }

    // The main map's places actions under the map's name (as modules2 registers the picker map's).
    factory(named("maps_section_map")) { app.places.FilterAction(get(named("maps_section_map"))) }
    factory(named("maps_section_map")) { app.places.ChargingFlowAction(get(named("maps_section_map"))) }

    // The places stores (app.di5.ModuleDefinition's, whose module no file registers): the selected place (12), the
    // POI filter (9), the places' error state, and the favourite change handler (0); one store for the app.
    single<app.places.MapSource> { app.poi2.PlaceSelector() }
    single<app.places.StateHolderSource> { app.poi2.PoiFilterViewModel() }
    single<app.places.ProfileSource> { app.poi2.ErrorStateHolder(get()) }
    factory { app.places.FavouritePlaceChangeHandler(get(), get(), get()) }

    // Parking accessors over the parking stores (app.di5's 21, and the holders' getters).
    factory { app.parking2.FlowCollectorRunner(get(), get()) }
    factory { app.parking2.HolderValueGetter(get()) }
    factory { app.parking2.ModelGetter(get()) }
    factory { app.parking2.ParkingStateProvider() }

    // The parking API's state holders (one for the app each).
    single { parking.api.EventBus() }
    single { parking.api.MapsModeHolder() }
    single { parking.api.MeldeNorState() }
    single { parking.api.StateHolder() }

    // The route planner (app.di8's route importer variants, which no module registers): its list state (14), the
    // stored route settings (RouteRepository, over the route DAO's loader) as the StateMarker, and the accessors.
    single<app.route.importer.StateOwner> { app.route.ListStateHolder() }
    single<app.route.importer.StateMarker> {
        app.route.RouteRepository(get(named(app.route.RouteDatabaseHolder::class.getFullName() + "null")))
    }
    factory { app.route.importer.RouteStateUpdater(get(), get()) }
    factory { app.route.importer.StateFieldGetter(get()) }
    factory { app.route.importer.EitherFlagCondition(get(), get()) }
    factory { app.route.importer.RouteDataFetcher(get(), get(), get()) }
    // Its maps calls (the route calculated and sent to the car: CalculateRouteAction, SendRouteAction) are the v2 API's
    factory { app.route.ClientPair(get(), get(named(cz.prinenix.api.bff_maps.v2.MapsApi::class.getFullName() + "null"))) }

    // The garage state holder as the user search's store.
    single<app.search.CarStatusRepository> { get<app.garage2.GarageStateHolder>() }

    // The vehicle services backup's PIN lookups (app.defaults kinds 9 and 10) over the backup API's binding.
    factory { app.flow12.FlowBinding(get(), get(named(cz.prinenix.api.bff.v1.VehicleServicesBackupApi::class.getFullName() + "null"))) }
    factory { app.pins.CarPinLookup(get()) }
    factory { app.pins.PinSearchFlow(get(), get()) }

    // The main map's places (one store for the map, which its place actions read as their ChargerSource, as the
    // picker map's), the POI events, the places' load action (app.di5 index 2) and the main map's partner search
    // (app.di35's planner module, app.di34 index 13, which no module registers).
    single(named("maps_section_map")) { app.poi2.PlacesRepository() } bind app.places.ChargerSource::class
    single<app.places.FlowSource> { app.poi2.PoiEventHolder() }
    factory { app.places.LoadAction(get(), get(), get(), get()) }
    factory(definition = app.di34.ModuleDefinitionLambda(13) as Definition<app.map.actions.PartnerSearchRequestHandler>)

    // The parking settings' stores (one for the app each: the parking place picked (ParkingViewModel, the ModelHolder
    // that ModelGetter reads and EvraNexRouter sets), the session parameters, the stored setting, the screen's flags)
    // and the accessors over them (app.di5's default index: CastedValueGetter, 20: FieldReader), the EvraNex router,
    // and the parking session's launcher, whose calls go to the parking API's loader.
    single { parking.api.ParkingViewModel() } bind app.parking2.ConfigHolder::class
    single<app.parking2.SettingsHolder> { parking.api.SessionParamsHolder() }
    single<app.parking2.BraveLinState> { parking.api.SettingsStore() }
    factory { app.parking2.CastedValueGetter(get()) }
    factory { app.parking2.ScopedLaunchAction(get(), get(), get()) }
    single { parking.api.FlagState() }
    factory { app.parking2.FieldReader(get()) }
    factory { app.parking2.FlagSetter(get()) }
    factory { app.parking2.ValueGetter(get()) }
    factory { app.parking2.EvraNexRouter(get(), get()) }
    single<parking.api.ParkingSessionRepository> {
        val parkingLoader = get<app.loader.Loader>(named(cz.prinenix.api.bff.v1.ParkingApi::class.getFullName() + "null"))
        object : parking.api.ParkingSessionRepository {
            override val loader = parkingLoader
        }
    }

    // The route planner's reset and clear actions (app.di8 variants 7 and 8).
    factory { app.route.importer.StateReset(get()) }
    factory { app.route.importer.StateClearer(get(), get()) }
    factory { app.route.importer.FlagBSetter(get()) }

    // The main map's place category use case, its centring state (MapController, one for the map), its list of map items
    // (RemoteService) and the accessors over them, under the map's name (as modules2 registers the picker map's).
    factory(named("maps_section_map")) { app.places.PlaceCategoryUseCase(get(named("maps_section_map")), get(), get(), get()) }
    single(named("maps_section_map")) { app.maptiles.MapController() } bind app.map.AccountRepository::class
    factory(named("maps_section_map")) { app.map.ReadOwnerGetter(get(named("maps_section_map"))) }
    factory(named("maps_section_map")) {
        app.places.CurrentPlaceUseCase(get<app.poi2.PlacesRepository>(named("maps_section_map")))
    }
    single(named("maps_section_map")) { app.maptiles.RemoteService() }
    // The main map's camera state under its name is the unqualified one that di23's map accessors read (assumed:
    // those serve the main map, the picker map has its own under its name).
    single<app.map.AccountModel>(named("maps_section_map")) { get<app.map.AccountModel>() }
    factory(named("maps_section_map")) { app.map.EmitStateAction(get<app.map.AccountModel>(named("maps_section_map"))) }
    factory(named("maps_section_map")) {
        app.map.ListSink<Any?>(get<app.maptiles.RemoteService>(named("maps_section_map")))
    }

    // Each map's POI selection (app.di40.ScopedDefinitionFactory's per-map definitions, which no module registers),
    // under the map's name: its selected POI signal and its detail view state (one for the map each), the clearer and
    // the update over them, the POI selection use case (index 14) and the selection flow over it (index 10).
    listOf("maps_section_map", "poi_picker_map").forEach { mapName ->
        single<map.poi.StateHolder>(named(mapName)) { app.pairing.ResettableSignal() }
        single<map.poi.ViewStateHolder>(named(mapName)) { app.pairing.ResettableFlow() }
        factory(named(mapName)) { map.poi.SelectedPoiClearer(get(named(mapName))) }
        factory(named(mapName)) { map.poi.StoreUpdateAction(get(named(mapName))) }
        factory(named(mapName)) { map.poi.PoiSelectionUseCase(get(), get(named(mapName)), get(), get(), get(), get()) }
        factory(named(mapName)) { map.poi.CombineFlowAction(get(named(mapName)), get(named(mapName)), get(named(mapName)), get(named(mapName))) }
    }

    // What the above take that no loaded module registers: the lock's clients (the lock and unlock calls' over the
    // vehicle access API's loader, the status's over the vehicle status API's), the places' backend (the maps APIs'
    // loaders: v1 for the favourites, bff_maps v3 for the POI searches; the third, unread, assumed bff_maps v2) with
    // the last loaded place (one for the app), the vehicle
    // source (app.di32's default), the clipboard event action over the screen state (app.di32 27), the deep link
    // handlers (app.di15 16 and 17), the Navigator as the settings routes' DatabaseHolder and those routes (rating,
    // support, ApiRouteQ/Y/W), the parking settings' setters, the partner session load (app.di28 21), the places'
    // combined state and place detail service (bff_maps v3's loader), the parking tab setter and the ordered
    // vehicles' request key mapper.
    factory {
        app.status.data.AuthRequest(get(), get(named(cz.prinenix.api.bff.v1.VehicleAccessApi::class.getFullName() + "null")))
    }
    factory {
        app.status.data.AuthResponse(get(), get(named(cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi::class.getFullName() + "null")))
    }
    single {
        app.poi2.PoiDependencies(
            get(),
            get(named(cz.prinenix.api.bff.v1.MapsApi::class.getFullName() + "null")),
            get(named(cz.prinenix.api.bff_maps.v2.MapsApi::class.getFullName() + "null")),
            get(named(cz.prinenix.api.bff_maps.v3.MapsApi::class.getFullName() + "null")),
        )
    }
    factory { app.flow14.VehicleSource(get(), get(), get(), get(), get()) }
    factory { app.dispatch8.ActionInvoker(get<app.state9.ScreenState>()) }
    factory(definition = app.di15.DefinitionFactory(2, 16) as Definition<app.deeplink.RequestProcessor>)
    factory(definition = app.di15.DefinitionFactory(2, 17) as Definition<app.deeplink.StringUpdateHandler>)
    single<app.cards.DatabaseHolder> { get<Navigator>() }
    factory { app.cards.RateRouter(get()) }
    factory { app.cards.ApiRouteQ(get()) }
    factory { app.cards.SupportRouter(get()) }
    factory { app.cards.ApiRouteY(get()) }
    factory { app.cards.ApiRouteW(get()) }
    factory { app.parking2.ConfigStateSetter(get()) }
    factory { app.account2.SessionLoadAction(get()) }
    factory { app.places.CombinedStateAction(get(), get(), get(), get(), get()) }
    factory { app.poi2.PlaceDetailService(get(), get(named(cz.prinenix.api.bff_maps.v3.MapsApi::class.getFullName() + "null"))) }
    factory { app.parking2.SettingStateSetter(get()) }
    factory { app.flows.RequestKeyMapper(get()) }
}
