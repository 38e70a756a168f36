/*
 * Holds map state and derives, from the selected map feature, whether an AI trip is allowed and
 * whether the drawer shows.
 */
package app.map.search

import app.state5.Listener
import app.places3.ChipItem as Chip
import maps.MapFeature.Address
import maps.MapFeature.Charger
import maps.MapFeature.Destination
import maps.MapFeature.Drawer
import maps.MapFeature
import maps.MapFeature.None
import maps.MapFeature.Parking
import maps.MapFeature.Poi
import maps.MapFeature.Route
import maps.MapFeature.Trip

/**
 * As a data class, copy recomputes isAiTripAllowed from the new selectedMapFeature.
 */
data class State(
    val title: String?,
    val chips: List<Chip>?,
    val selectedMapFeature: MapFeature,
    val isPoiSelected: Boolean,
    val showFeatureDrawer: Boolean,
    val isAiTripEnabled: Boolean
) : Listener {

    /**
     * Set once at construction from the seven listed features, so None or Drawer allows it and
     * Route does not.
     */
    val isAiTripAllowed: Boolean = selectedMapFeature !in listOf(
        Poi,
        Route,
        Charger,
        Parking,
        Address,
        Destination,
        Trip
    )

    // The drawer follows showFeatureDrawer for None and Drawer; any other feature than None shows it when a POI is selected
    fun shouldShowDrawer(): Boolean =
        selectedMapFeature == None && showFeatureDrawer ||
            selectedMapFeature == Drawer && showFeatureDrawer ||
            selectedMapFeature != None && isPoiSelected
}
