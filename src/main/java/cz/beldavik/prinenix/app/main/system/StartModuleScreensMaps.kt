package cz.beldavik.prinenix.app.main.system

import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The definitions of the map screens' routes (round 36) that no loaded module registers.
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
}
