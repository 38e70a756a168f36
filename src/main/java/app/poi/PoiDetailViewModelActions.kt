package app.poi

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.fuel.ParkingPlace
import app.places2.FavouritePlaceToChange
import app.places2.Paid
import app.places2.PlaceType
import app.places2.VenueDetails
import app.screens2.toWaypoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import web.WebRequest

// The POI detail screen's callbacks (app.actions.PoiDetailRoute binds them as viewModel::onX), each through the
// collaborator the view model already holds for it.

/** The gallery shows photo [index]: the detail's paged position. */
fun PoiDetailViewModel.onPhotoChange(index: Int) {
    currentState().detail?.position = index
}

/** Directions to the shown place: its route detail is resolved and opened (the route detail tracker). */
fun PoiDetailViewModel.onDirection() {
    val place = poi
    viewModelScope.launch { chargingStatusSource.handleRouteDetail(place.toWaypoint()) }
}

/** Opens [url] in the in-app browser (the deeplink handler behind the URL request invoker). */
fun PoiDetailViewModel.onOpenWeb(url: String) {
    viewModelScope.launch { tariffRepository.requestWith(WebRequest(url)).collect() }
}

/** Calls [phoneNumber] (the phone target of the deep link lookup). */
fun PoiDetailViewModel.onCallPhone(phoneNumber: String) {
    viewModelScope.launch { locationProvider.handle(phoneNumber) }
}

/**
 * Starts parking with EvraNex at the shown venue: the paid parking venue as the EvraNex router's parking place (its
 * provider, terms and provider information); a venue without terms to accept can't be parked at this way.
 */
fun PoiDetailViewModel.onOpenEvraNex() {
    val venue = poi as? Paid ?: return
    val termsUrl = venue.termsUrl ?: return
    priceFormatter.routeEvent(
        ParkingPlace(
            venue.id,
            venue.name.orEmpty(),
            venue.formattedAddress,
            venue.providerName.orEmpty(),
            termsUrl,
            venue.providerInfo,
            venue.isParkingZone,
        )
    )
}

/** Adds the shown place to the favourites, or changes its favourite entry when it has one. */
fun PoiDetailViewModel.onFavourite() {
    val place: VenueDetails = poi
    val change = FavouritePlaceToChange(
        place.favouritePlaceId, PlaceType.LOCATION, place.id, place.location, place.formattedAddress, place.name)
    viewModelScope.launch { stationRepository.handle(change).collect() }
}

/** Opens the Zensania offer (the map action that navigates to Zensania). */
fun PoiDetailViewModel.onExploreZensania() {
    FlowHelper.trigger(chargingSource)
}

/** Shows one day's parking prices expanded over the parking detail. */
fun PoiDetailViewModel.onExpandPrices(prices: ExpandedPrices) {
    val detail = currentState().detail as? ParkopediaDetail ?: return
    updateState(currentState().copy(detail = detail.copy(expandedPrices = listOf(prices))))
}

/** Closes the expanded parking prices. */
fun PoiDetailViewModel.onDismissExpandedPrices() {
    val detail = currentState().detail as? ParkopediaDetail ?: return
    updateState(currentState().copy(detail = detail.copy(expandedPrices = null)))
}

/** The shown error was dismissed. */
fun PoiDetailViewModel.onErrorDismiss() {
    updateState(currentState().copy(error = null))
}
