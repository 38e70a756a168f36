package app.compose6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.places.ChargerSource
import app.places.PlaceSearchUseCase
import app.places2.PlaceCategory
import app.toggle.PreferenceStateHolder
import maps.MapFeature
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * The maps tab with a place category selected (routes mapChargers, mapGasStations, mapParking: the range card's
 * "search chargers / gas stations", app.mapscreen.StationTypeHandler, and the parking session's map,
 * app.parking.data.OpenMapParking): the category's feature is selected and its places searched near the map, as the
 * first commit's flow.FeatureSelector selects a feature (the feature held by the map's PreferenceStateHolder first, then
 * the maps section's places searched for its category), over [MapsTabScreen]. The chargers have the charging filter's
 * button (app.screens2 FilterRoute, as the release's chargers sheet shows it), which opens the charging filter.
 */
@Composable
fun MapsCategoryScreen(feature: MapFeature, category: PlaceCategory) {
    val holder = koinInject<PreferenceStateHolder>()
    val places = koinInject<ChargerSource>(named(app.di32.MapsSettings.mapsSection.name))
    LaunchedEffect(feature, category) {
        holder.stateFlow.value = feature
        PlaceSearchUseCase(places).searchNearby(category)
    }
    Box {
        MapsTabScreen()
        if (category == PlaceCategory.Chargers) {
            app.screens2.FilterRoute(Modifier.align(Alignment.TopEnd).padding(top = 64.dp, end = 16.dp))
        }
    }
}
