package cz.beldavik.prinenix.app.main.system

import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The definitions of the map screens' routes that no loaded module registers.
 */
val startModuleScreensMaps = module {
    // The place detail's (ChargeSessionManager's) CombinedStateAction holds a nearby places source that it never
    // calls; app.places.NearbyPlacesProvider declares no member and nothing implements it, so it is bound as such.
    single<app.places.NearbyPlacesProvider> { object : app.places.NearbyPlacesProvider {} }
    // The place detail's place loader by name (over the places' ReloadAction).
    factory { app.places.NameLoader(get()) }
    // The route settings' toggles (mapRouteSettings: app.ui9 RouteTypeScreen), as app.di32 DefinitionLambda id 11
    // builds them (its arm is not in DefinitionLambdaBuiltArms).
    factory { app.valvaria.FilterViewModel(get(), get(), get()) }
    // Its route settings' confirmation (app.di8 DefinitionFactory id 12).
    factory(definition = app.di8.DefinitionFactory(2, 12) as Definition<app.route.importer.ConfirmRouteHandler>)

    // The maps tab's map (app.map2.MapScreen with key "maps_section_map"): its view model (mapscreen.MapViewModel, the
    // FilterItemsViewModel) under its class name plus the key, as app.di30 ViewModelFactories kind 0 builds it for the
    // maps section (app.di32 MapsSettings.mapsSection), with the accessors it takes under the map's name (kinds 3, 6,
    // 8-12, 14, 18, 19) over the map's stores under its name (one for the map each); its tile type holder, result and
    // command actions and the location permission unqualified.
    val mapKey = app.di32.MapsSettings.mapsSection.name
    viewModel(named(mapscreen.MapViewModel::class.simpleName + mapKey),
        definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 0) as Definition<app.filter2.FilterItemsViewModel>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 3) as Definition<app.map.ResultSink>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 6) as Definition<app.map.FetchLocationFlow>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 7) as Definition<app.map.ReadFlagGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 8) as Definition<app.map.ReadStateGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 9) as Definition<app.map.ReadItemsGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 10) as Definition<app.map.ReadBoundGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 11) as Definition<app.map.ReadCountGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 12) as Definition<app.map.DismissAction>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 14) as Definition<app.map.EmitJobAction>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 18) as Definition<app.map.ClearErrorAction>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(app.di32.MapsSettings.mapsSection, 19) as Definition<app.map.BoundsCollector>)
    single(named(mapKey)) { app.maptiles.ProfileService() }
    single(named(mapKey)) { app.maptiles.SessionStore() }
    single(named(mapKey)) { app.maptiles.ApiConfig() }
    single(named(mapKey)) { app.maptiles.AccountService() }
    // The bounds that BoundsCollector (kind 19) sets are the map's camera target, which its zoom collector reads (kind 11)
    single(named(mapKey)) { app.maptiles.BoundsHolder(get<app.map.AccountModel>(named(mapKey)) as app.maptiles.MapState) }
    // The maps tab's view model's widget flows (flow.FlowFactory, which no definition builds; app.defaults
    // DefinitionFactory kind 13 takes it unqualified): the toggle state holder it reads (app.toggle
    // PreferenceStateHolder, that file's kind 16; one for the app, assumed) and the maps section's places.
    single { app.toggle.PreferenceStateHolder() }
    factory { flow.FlowFactory(get<app.toggle.PreferenceStateHolder>(), get(named(mapKey))) }
    // Its chips' source (flow.ProviderInvoker, app.defaults DefinitionFactory kind 11, over the toggle flag that file's
    // kind 17 builds: app.toggle.ToggleState, which ProviderInvoker reads; one for the app, assumed).
    single { app.toggle.ToggleState() }
    factory { flow.ProviderInvoker(get<app.toggle.ToggleState>()) }
    // Its combine function (flow.CombineFunction, app.defaults DefinitionFactory kind 13).
    factory { flow.CombineFunction(get(), get()) }
}
