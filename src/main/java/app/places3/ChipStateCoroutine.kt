/*
 * Picks one step from the state. A favourite being added goes to emitFavouriteChip. Route-start
 * editing or pending places go to loadCurrentLocation, unless pendingPlaces hasAtLeastThree, which
 * shows the warning dialog.
 */
package app.places3

import app.screens2.hasAtLeastThree

internal suspend fun ChipsViewModel.chipStateCoroutine() {
    if (state.addFavouritePlace != null) {
        emitFavouriteChip()
    } else if (state.isRouteStartEditActive) {
        loadCurrentLocation()
    } else if ((pendingPlaces != null) && pendingPlaces!!.hasAtLeastThree) {
        showErrorDialog()
    } else if (pendingPlaces != null) {
        loadCurrentLocation()
    }
}
