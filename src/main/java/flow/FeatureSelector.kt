/*
 * Applies a chosen map feature in a fixed order. It resolves the dismiss action, clears the
 * favourite-place selection when needed, and writes the feature into the holder's backing state.
 * Only then does it start a nearby place search for the category that matches the feature. Because
 * of this order, the state already holds the new feature when the search begins. The holder is
 * cast to PreferenceStateHolder, so any other holder type throws before the search runs.
 */
package flow

import app.map.DismissAction
import app.map.actions.FavouritePlaceHandler
import mapfeature.ChargersFeature
import mapfeature.FreeParkingFeature
import mapfeature.GasStationsFeature
import mapfeature.HotelsFeature
import mapfeature.MapFeature
import mapfeature.NoMapFeature
import mapfeature.PaidParkingFeature
import mapfeature.RestaurantsFeature
import mapfeature.ServicePartnersFeature
import app.places.PlaceSearchUseCase
import app.places2.PlaceCategory
import app.toggle.PreferenceStateHolder
import app.action3.SuspendHandler
import usecase.resolve

internal class FeatureSelector(
    private val mapRepository: FavouritePlaceHandler,
    private val holder: MapFeatureHolder,
    private val useCase: PlaceSearchUseCase,
    private val dismiss: DismissAction
) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(value: Any?) = selectFeature(value as MapFeature)

    suspend fun selectFeature(feature: MapFeature) {
        dismiss.resolve()
        // NoMapFeature keeps the current favourite-place selection, while any other feature clears
        // it by passing null.
        if (feature != NoMapFeature) {
            mapRepository.handleSelection(null)
        }
        (holder as PreferenceStateHolder).backingState.value = feature

        // Only the seven listed features map to a category. Any other feature, NoMapFeature
        // included, gives null, and that null is still passed to searchNearby.
        val category =
            when (feature) {
                ChargersFeature -> PlaceCategory.Chargers
                GasStationsFeature -> PlaceCategory.GasStations
                FreeParkingFeature -> PlaceCategory.FreeParking
                PaidParkingFeature -> PlaceCategory.PaidParking
                RestaurantsFeature -> PlaceCategory.Restaurants
                ServicePartnersFeature -> PlaceCategory.ServicePartners
                HotelsFeature -> PlaceCategory.Hotels
                else -> null
            }
        useCase.searchNearby(category)
    }
}
