package app.parking3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The select button of the map selection (route mapSelect, app.ui.compose3 mapSheet): the map's centre is taken as
 * the picked place (the filter store, PlaceSelectionHandler), then the screen closes (the release's
 * app.action2.ActionInvoker case 12, CollectFirstContinuation).
 */
fun ChargingPowerViewModel.onSelect() {
    viewModelScope.launch { CollectFirstContinuation(this@onSelect)() }
}
