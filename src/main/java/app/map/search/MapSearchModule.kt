package app.map.search

import app.di32.MapsSettings
import app.places.PlaceInfoLoader
import app.places.PlaceListProvider
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin definitions of the map screen: its view model takes the maps section's map (gestures, map
 * state and POI selection, qualified by the section's name) and the app-wide use cases.
 */
object MapSearchModule {
    @JvmField
    val module = module {
        viewModel {
            val section = named(MapsSettings.mapsSection.name)
            MapViewModel(
                get(),
                get(section),
                get(),
                // The section's StateCollector: app.di31 AppModule registers it under the map's name only.
                get(section),
                get(),
                get(),
                get(),
                get(section),
                get(),
                get(section),
                get(),
                get(),
                get(section),
                get(section),
                get(),
                get(section),
                get(section),
                get(section),
            )
        }
        // The maps section's place pins: its places (PoiFlowSource) into its map's items, as the picker map's
        // (app.di41 ServiceDefinitions kind 25)
        factory(named(MapsSettings.mapsSection.name)) {
            app.flow8.PoiDetailCollector(get(named(MapsSettings.mapsSection.name)), get(named(MapsSettings.mapsSection.name)))
        }
        // The microphone button's speech search: its camera moves are the maps section's map state.
        viewModel {
            SpeechSearchViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(named(MapsSettings.mapsSection.name)),
                get(),
                get(),
            )
        }
        factory { PlaceInfoLoader(get(), get()) }
        factory { PlaceListProvider(get(), get()) }
    }
}
