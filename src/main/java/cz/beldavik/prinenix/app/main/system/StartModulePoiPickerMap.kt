package cz.beldavik.prinenix.app.main.system

import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The POI picker's map (app.map3 PoiPickerScreen's maps with key "poi_picker_map", app.di31 PoiPickerMapDefaults):
 * its view model (mapscreen.MapViewModel, the FilterItemsViewModel) under its class name plus the key, as app.di30
 * ViewModelFactories kind 0 builds it for the picker (PoiPickerMapDefaults.tag), with the accessors it takes under
 * the map's name (kinds 3, 6, 8-12, 14, 18, 19) over the map's stores under its name (one for the map each), as
 * StartModuleScreensMaps registers them for the maps tab's map; its camera state, centre and items stores
 * (MapState, MapController, RemoteService) are the picker module's own (app.modules2 ModuleInitializer 4).
 */
val startModulePoiPickerMap = module {
    val picker = app.di31.PoiPickerMapDefaults.tag
    val mapKey = picker.name
    viewModel(named(mapscreen.MapViewModel::class.simpleName + mapKey),
        definition = app.di30.ViewModelFactories(picker, 0) as Definition<app.filter2.FilterItemsViewModel>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 3) as Definition<app.map.ResultSink>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 6) as Definition<app.map.FetchLocationFlow>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 7) as Definition<app.map.ReadFlagGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 8) as Definition<app.map.ReadStateGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 9) as Definition<app.map.ReadItemsGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 10) as Definition<app.map.ReadBoundGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 11) as Definition<app.map.ReadCountGetter>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 12) as Definition<app.map.DismissAction>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 14) as Definition<app.map.EmitJobAction>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 18) as Definition<app.map.ClearErrorAction>)
    factory(named(mapKey), definition = app.di30.ViewModelFactories(picker, 19) as Definition<app.map.BoundsCollector>)
    single(named(mapKey)) { app.maptiles.ProfileService() }
    single(named(mapKey)) { app.maptiles.SessionStore() }
    single(named(mapKey)) { app.maptiles.ApiConfig() }
    single(named(mapKey)) { app.maptiles.AccountService() }
    single(named(mapKey)) { app.maptiles.BoundsHolder() }
}
