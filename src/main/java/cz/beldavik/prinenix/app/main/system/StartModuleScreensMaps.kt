package cz.beldavik.prinenix.app.main.system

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
}
