package app.compose6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
 * the maps section's places searched for its category), over [MapsTabScreen].
 */
@Composable
fun MapsCategoryScreen(feature: MapFeature, category: PlaceCategory) {
    val holder = koinInject<PreferenceStateHolder>()
    val places = koinInject<ChargerSource>(named(app.di32.MapsSettings.mapsSection.name))
    LaunchedEffect(feature, category) {
        holder.stateFlow.value = feature
        PlaceSearchUseCase(places).searchNearby(category)
    }
    MapsTabScreen()
}
