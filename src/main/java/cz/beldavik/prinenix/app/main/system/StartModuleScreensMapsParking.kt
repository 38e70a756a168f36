package cz.beldavik.prinenix.app.main.system

import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The definitions of the map and parking screens' routes that no loaded module registers.
 */
val startModuleScreensMapsParking = module {
    // The route is planned and drawn on the maps tab's map (its stores under its name; the POI selection use case
    // under it, as StartModuleMaps registers it for each map).
    val routeMap = app.di32.MapsSettings.mapsSection.name
    // The route detail (mapRouteDetail: app.map7 RouteDetailScreen), from its constructor (no module registers it).
    viewModel {
        app.valvaria.NavigationOptionsViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named(routeMap)),
        )
    }
    // Its route results: the planner's stops combined with the route settings, each loading the route (app.di8
    // DefinitionFactory id 9).
    factory(definition = app.di8.DefinitionFactory(2, 9) as Definition<app.route.importer.CombinedFlowProvider>)
    // Its route drawing on the map: the decoded polyline and stop markers into the map's items (ListSink, as app.di30
    // ViewModelFactories kind 15 builds it), the route state (kind 17) and the camera bounds (kind 19, registered).
    factory {
        app.map5.PolylineRouteLoader(
            get<app.map.ListSink<map.overlay.RouteStop>>(named(routeMap)),
            app.map.EmitListState(get(named(routeMap))),
            get(named(routeMap)),
        )
    }
    // Its planner list reader (app.di8 DefinitionFactory id 11).
    factory(definition = app.di8.DefinitionFactory(2, 11) as Definition<app.route.importer.DelegatingCollector>)
    // The editor's and the search's waypoint ids (app.di8 DefinitionFactory id 5).
    factory(definition = app.di8.DefinitionFactory(2, 5) as Definition<app.route.importer.WaypointIdAssigner>)
    // Its actions: the route's battery levels, settings, editor, the place search for a stop and a charging stop's
    // detail (the stop put in the map's detail view state), each navigating through the Navigator (app.map5.HttpClient).
    factory<app.map5.HttpClient> { get<app.flags3.Navigator>() }
    factory { app.map5.MapBatteryLevelsAction(get()) }
    factory { app.map5.MapRouteSettingsAction(get()) }
    factory { app.map5.MapRouteEditAction(get(), get(), get()) }
    factory { app.map5.MapSearchRefreshAction(get(), get(), get(), get()) }
    factory { app.map5.MapChargingStationAction(get(named(routeMap)), get()) }

    // The route's battery levels (mapRouteBatteryLevels: app.map7 RouteBatteryLevelsScreen), as app.di32 DefinitionLambda
    // id 10 builds it (app.di35's planner module, which registers it, is not loaded).
    viewModel(definition = app.di32.DefinitionLambda(2, 10) as Definition<app.valvaria.PlannerViewModel>)

    // The parking account's details (meldeNorAccountDetails: app.ui10 AccountDetailsScreen), the payment methods
    // dashboard, from its constructor (no module registers it).
    viewModel {
        app.dispatch5.DashboardViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    // The map selection (mapSelect: app.ui.compose3 mapSheet, the map under "select_from_map" with its select button):
    // its view model (app.parking3 ChargingPowerViewModel: the title of the place search's request, the select button
    // taking the map's centre through PlaceSelectionHandler, back) from its constructor, the selection's camera read
    // (EmitResultFlow over the unqualified camera state, registered) and the place search request it shows.
    viewModel { app.parking3.ChargingPowerViewModel(get(), get(), get(), get(), get()) }
    factory { app.places.PlaceSelectionHandler(get(), get()) }
    factory { app.places.ProviderAction(get()) }
    // The map under "select_from_map": its view model (mapscreen.MapViewModel, the FilterItemsViewModel, as app.di30
    // ViewModelFactories kind 0 builds one for a map), the accessors it takes (kinds 3, 6-12, 14, 18, 19) and the
    // map's stores under its name (one each), as StartModuleScreensMaps registers the maps tab's map; its camera state
    // is the unqualified one that the selection reads.
    val selectMap = app.di5.FeatureModule("select_from_map")
    val selectKey = selectMap.name
    viewModel(named(mapscreen.MapViewModel::class.simpleName + selectKey),
        definition = app.di30.ViewModelFactories(selectMap, 0) as Definition<app.filter2.FilterItemsViewModel>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 3) as Definition<app.map.ResultSink>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 6) as Definition<app.map.FetchLocationFlow>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 7) as Definition<app.map.ReadFlagGetter>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 8) as Definition<app.map.ReadStateGetter>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 9) as Definition<app.map.ReadItemsGetter>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 10) as Definition<app.map.ReadBoundGetter>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 11) as Definition<app.map.ReadCountGetter>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 12) as Definition<app.map.DismissAction>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 14) as Definition<app.map.EmitJobAction>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 18) as Definition<app.map.ClearErrorAction>)
    factory(named(selectKey), definition = app.di30.ViewModelFactories(selectMap, 19) as Definition<app.map.BoundsCollector>)
    single(named(selectKey)) { app.maptiles.ProfileService() }
    single(named(selectKey)) { app.maptiles.SessionStore() }
    single(named(selectKey)) { app.maptiles.ApiConfig() }
    single(named(selectKey)) { app.maptiles.AccountService() }
    single(named(selectKey)) { app.maptiles.BoundsHolder() }
    single(named(selectKey)) { app.maptiles.RemoteService() }
    single(named(selectKey)) { app.maptiles.MapController() } bind app.map.AccountRepository::class
    single<app.map.AccountModel>(named(selectKey)) { get<app.map.AccountModel>() }
}
