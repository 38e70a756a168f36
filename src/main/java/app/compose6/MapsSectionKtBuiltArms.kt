@file:JvmName("MapsSectionKt")

package app.compose6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.controls.SelectableChip
import app.map.DismissAction
import app.places.ChargerSource
import app.places.PlaceSearchUseCase
import app.places2.PlaceCategory
import app.textfield.ChipRow
import app.theme2.LocalDimensions
import app.toggle.PreferenceStateHolder
import maps.MapFeature

/*
 * The part of MapsSectionKt.kt that the built maps tab (MapsTabScreen) draws: the category chips' row,
 * MapFeatureChips, as the release's MapsContent draws it under the search field. MapsSectionKt.kt is left out of the
 * build: its screen stands over a view model, state, feature model and sheets declared nowhere (mapsection,
 * mapfeature, components, designsystem ...). Here its names point at their counterparts: mapfeature.MapFeature at
 * maps.MapFeature, designsystem.ChipGroup at app.textfield.ChipRow, the file's FeatureChip at app.controls.SelectableChip;
 * the selected feature is the one the map's PreferenceStateHolder holds, which the release's flow.FeatureSelector sets.
 */

/**
 * The chips' features, in the order flow.FeatureSelector lists its feature kinds, by their counterparts in
 * [MapFeature] (ChargersFeature Charger, GasStationsFeature GasStations, PaidParkingFeature PaidParking,
 * RestaurantsFeature Restaurants, ServicePartnersFeature ServicePartners, HotelsFeature Hotels), each with the place
 * category that FeatureSelector searches for it. Its FreeParkingFeature is no chip: the parking places' own toggle
 * (app.parking3.ParkingToggleJob) searches free parking, in a sheet that is not built.
 */
val MapFeatureCategories: Map<MapFeature, PlaceCategory> = linkedMapOf(
    MapFeature.Charger to PlaceCategory.Chargers,
    MapFeature.GasStations to PlaceCategory.GasStations,
    MapFeature.PaidParking to PlaceCategory.PaidParking,
    MapFeature.Restaurants to PlaceCategory.Restaurants,
    MapFeature.ServicePartners to PlaceCategory.ServicePartners,
    MapFeature.Hotels to PlaceCategory.Hotels,
)

@Composable
fun MapFeatureChips(
    features: List<MapFeature>,
    selectedFeature: MapFeature,
    onSelectMapFeature: (MapFeature) -> Unit,
    modifier: Modifier,
) {
    ChipRow(LocalDimensions.current.spacing, modifier) {
        features.forEach { feature ->
            FeatureChip(
                feature = feature,
                selected = feature == selectedFeature,
                onClick = { onSelectMapFeature(feature) },
            )
        }
    }
}

/** A feature's chip: its label, selected while the feature is. */
@Composable
fun FeatureChip(feature: MapFeature, selected: Boolean, onClick: () -> Unit) {
    SelectableChip(stringResource(featureLabel(feature)), Modifier.testTag("maps_feature_${feature.name}"), onClick, selected)
}

/** The label of a chip's feature. */
fun featureLabel(feature: MapFeature): Int = when (feature) {
    MapFeature.Charger -> R.string.map_feature_chargers
    MapFeature.GasStations -> R.string.map_feature_gas_stations
    MapFeature.PaidParking -> R.string.map_feature_parking
    MapFeature.Restaurants -> R.string.map_category_restaurants
    MapFeature.ServicePartners -> R.string.map_feature_service_partners
    MapFeature.Hotels -> R.string.map_feature_hotels
    else -> throw IllegalArgumentException("$feature has no chip")
}

/**
 * A chip's tap, as flow.FeatureSelector.selectFeature selects a feature: the map's centred place dismissed (its
 * DismissAction), the feature held by the map's [PreferenceStateHolder], then the maps section's places searched for
 * its category (null for a feature with none). FeatureSelector's clearing of the searched place
 * (FavouritePlaceHandler.handle(null)) is not done: the place search's combination (StateMachineLambda kind 21) casts
 * the selection to a non-null value.
 */
suspend fun selectMapFeature(dismiss: DismissAction, holder: PreferenceStateHolder, places: ChargerSource, feature: MapFeature) {
    dismiss.invoke()
    holder.stateFlow.value = feature
    PlaceSearchUseCase(places).searchNearby(MapFeatureCategories[feature])
}
