package app.location3

import app.action3.FlowHelper
import app.flow3.Loading
import app.flow3.SuccessResult
import app.genx.mapping.getUnit
import app.places2.ChargingStation
import app.poi.StationDetailViewModel
import app.poi.selectedPoi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import map.poi.StateProvider

/** The charging station drawer's state source. */
object StateProviderKt {
    /**
     * Keeps the drawer's state up to date: for each selected charging station, with whether the user has a Zensania
     * subscription (a loaded one; none is known until its state comes) and in the user's units, the detail state the
     * view model builds. A newer selection or subscription state replaces one still being built; places other than
     * charging stations are not this drawer's.
     */
    fun buildStateFlow(stateProvider: StateProvider, viewModel: StationDetailViewModel): suspend CoroutineScope.() -> Unit = {
        combine(stateProvider.selectedPoi(), FlowHelper.produce(viewModel.preferences).onStart { emit(Loading) }) { poi, subscription ->
            poi to (subscription is SuccessResult<*> && subscription.value != null)
        }.collectLatest { (poi, hasSubscription) ->
            val station = poi as? ChargingStation ?: return@collectLatest
            val units = viewModel.analytics.getUnit()
            viewModel.setState(viewModel.buildDetailState(viewModel, station, viewModel.currentState(), hasSubscription, units))
        }
    }
}
