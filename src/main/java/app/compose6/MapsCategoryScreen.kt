package app.compose6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.places.ChargerSource
import app.places2.PlaceCategory
import app.toggle.PreferenceStateHolder
import maps.MapFeature
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * The maps tab with a place category selected (routes mapChargers, mapGasStations, mapParking: the range card's
 * "search chargers / gas stations", app.mapscreen.StationTypeHandler, and the parking session's map,
 * app.parking.data.OpenMapParking): the category's feature is selected as the tab's category chip selects it
 * ([selectMapFeature], as flow.FeatureSelector selects a feature: the feature held by the map's
 * PreferenceStateHolder first, then the maps section's places searched for its category), over [MapsTabScreen], which
 * shows the chargers' filter button (app.screens2 FilterRoute) while the chargers are selected.
 */
@Composable
fun MapsCategoryScreen(feature: MapFeature, category: PlaceCategory) {
    val mapKey = app.di32.MapsSettings.mapsSection.name
    val holder = koinInject<PreferenceStateHolder>()
    val places = koinInject<ChargerSource>(named(mapKey))
    val dismiss = koinInject<app.map.DismissAction>(named(mapKey))
    LaunchedEffect(feature, category) {
        selectMapFeature(dismiss, holder, places, feature)
    }
    MapsTabScreen()
}
