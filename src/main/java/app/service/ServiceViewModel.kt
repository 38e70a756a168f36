package app.service

import androidx.lifecycle.viewModelScope
import app.dashboard.LocationPermissionRequester
import app.dashboard.PickerViewModel
import app.dashboard.ViewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The range detail of a combustion car (rangeIceDetail: app.ui10 ServiceScreen, the release's ConnectorScreens
 * .ConnectorScreen) is shown over the view model that the range card opens it from (PickerInitViewModel navigates to
 * RangeIceDetail): app.dashboard.PickerViewModel (di28 definition 0), whose state holds what the screen reads - the
 * status text, the map search button's title, whether the car cannot move, the refreshing flag - and whose events are
 * the screen's four actions, in the order the screen binds them (app.activation2.ActionDispatcher kinds 8 to 11: back,
 * refresh, map search after the location permission, the car's tab).
 */
typealias ServiceViewModel = PickerViewModel

typealias ServiceUiState = ViewState

/** The status text over the buttons. */
val ServiceUiState.description: String? get() = statusInfoText

/** The map search button's title (none: no button). */
val ServiceUiState.actionLabelRes: Int? get() = goToMapSearchTitleId

/** The second button is offered while the car cannot move. */
val ServiceUiState.showRoadsideAssistance: Boolean get() = cantMove

val ServiceViewModel.uiState: StateFlow<ViewState> get() = readState

/** Back (ActionDispatcher kind 8: the back events). */
fun ServiceViewModel.onGoBack() {
    backEvents.invoke()
}

/**
 * A pull to refresh (kind 9): the refresh events' flow (stateEvents) is run until it answers, refreshing meanwhile;
 * a failure ends the refreshing as well (the release's catch hands it to the screen's error handler).
 */
fun ServiceViewModel.onRefresh() {
    setState(state.copy(isRefreshing = true))
    viewModelScope.launch {
        try {
            (stateEvents.invoke() as Flow<*>).first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        setState(state.copy(isRefreshing = false))
    }
}

/** The map search of the card's feature, once the location permission was asked (kind 10). */
fun ServiceViewModel.onOpenMapSearch() {
    viewModelScope.launch { LocationPermissionRequester(this@onOpenMapSearch).requestLocation() }
}

/** The second button (kind 11: the confirm events, app.mapscreen.DeliveredInspectAction - the delivered car's tab). */
fun ServiceViewModel.onOpenRoadsideAssistance() {
    confirmEvents.invoke()
}
