package app.places3

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.action3.execute
import app.collect.FlowUtils
import app.analytics3.ActionKind
import app.booking.model.ServiceIdSelection
import app.favourites.FavouriteFilter
import app.flags3.Navigator
import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.poi2.DeleteFavouritePlaceCall
import app.poi2.PoiDependencies
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch
import teldatro.ServiceDetailViewModel

/**
 * The favourites screen's actions that go through the view model's use cases (the screen passes
 * them as references: viewModel::onAddNew, ...).
 */

/** "Add new": a new favourite of the general kind is asked for, and the list closes for the search. */
fun FavouritePlacesViewModel.onAddNew() {
    dispatchAction(FavouriteFilter.Locations)
}

/**
 * A favourite in the list: a saved place is taken ([PlaceSubmitAction][app.map.actions.PlaceSubmitAction]
 * keeps it as the chosen favourite and closes the list); the home or work row without a saved
 * place asks for that place instead.
 */
fun FavouritePlacesViewModel.onFavouriteItem(item: FavouriteItem) {
    val place = item.favouritePlace
    if (place != null) {
        loadRouteUseCase(place)
    } else {
        dispatchAction(item.type.toFavouriteFilter())
    }
}

/**
 * "Edit" in a favourite's sheet: the sheet closes; a home or work place is replaced by a new pick
 * ([SelectLocationAction][app.map.actions.SelectLocationAction] drops it and asks for its kind again),
 * and the list closes for the search, as [FavouritePlacesViewModel.dispatchAction] does.
 */
fun FavouritePlacesViewModel.onEditFavouritePlace(place: FavouritePlace) {
    onFavouritePlaceSettingsDismiss()
    if (analytics.selectLocation(place)) {
        FlowHelper.execute(eventSink)
    }
}

/** A service favourite's "Details": the service's detail opens for [serviceId]. */
fun FavouritePlacesViewModel.onOpenServiceDetail(serviceId: String) {
    onFavouritePlaceSettingsDismiss()
    (navigateUseCase.serviceState.viewModel as ServiceDetailViewModel).selectedCategory =
        ServiceIdSelection(serviceId, true)
    (navigateUseCase.navigator as Navigator).navigateTo(ActionKind.ServiceDetail)
}

/**
 * The remove question is confirmed: the question closes and the favourite is deleted by its id
 * through the maps backend ([DeleteFavouritePlaceCall], with the places' [PoiDependencies] from the
 * Koin container that built this view model); a place not saved yet (no id) has nothing to delete.
 * A failed delete is logged and the list stays as it is; once deleted, the favourites are loaded again.
 */
fun FavouritePlacesViewModel.onRemoveFavouritePlace(place: FavouritePlace) {
    onFavouritePlaceSettingsDismiss()
    val id = place.id ?: return
    viewModelScope.launch {
        val dependencies = GlobalContext.get().get<PoiDependencies>()
        runCatching { DeleteFavouritePlaceCall(dependencies, id).call() }
            .onFailure { Log.e("FavouritePlaces", "Cannot remove favourite place", it) }
            // Removed: the favourites' store loads them again (as a changed favourite's handler does), the list with it
            .onSuccess { FlowUtils.firstSettled(favouritesSource.flow.execute()) }
    }
}

private fun ChargeMode.toFavouriteFilter(): FavouriteFilter = when (this) {
    ChargeMode.Home -> FavouriteFilter.Home
    ChargeMode.Work -> FavouriteFilter.Work
    else -> FavouriteFilter.Locations
}
