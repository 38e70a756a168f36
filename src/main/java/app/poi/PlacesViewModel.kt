/*
 * Holds the UI state as PoiVisibilityState, which pairs a charging point check result with the
 * details of one charging station, starting with false and no details. Building the view model
 * starts that check at once with async in viewModelScope, then launches two actions that load
 * places and collect detail flows. buildState awaits the shared check and turns a station's
 * connector groups into a flat list of charging points.
 */
package app.poi

import androidx.lifecycle.viewModelScope
import app.places2.ChargingStation
import app.zensania.InputSubmitter
import app.zensania.SubscriptionFlowProvider
import app.state5.BaseViewModel
import app.ui9.connectorIconRes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import map.poi.FlowProvider
import map.poi.OpenChargingQrScannerAction
import map.poi.OpenChargingSessionAction
import map.poi.ResetAction
import map.poi.StateProvider

class PlacesViewModel(
    val poiRequestManager: StateProvider,
    val carLocationProvider: SubscriptionFlowProvider,
    val openChargingQrScannerUseCase: OpenChargingQrScannerAction,
    val observeOpenChargingUseCase: FlowProvider,
    val stopOpenChargingUseCase: ResetAction,
    val chargingConnectorSelectionRequestManager: InputSubmitter,
    val openChargingSessionUseCase: OpenChargingSessionAction,
) : BaseViewModel<PoiVisibilityState>(PoiVisibilityState(false, null)) {

    /** The user's charging subscription (its [app.zensania.ProductState] events), read by [ChargingPointCheck]. */
    val locationFlow: SubscriptionFlowProvider
        get() = carLocationProvider

    /**
     * The check is started once, eagerly, at construction, so every buildState call awaits the
     * same result rather than running the check again.
     */
    val chargingPointCheck: Deferred<Boolean> = viewModelScope.async { ChargingPointCheck(this@PlacesViewModel).check() }

    init {
        // chargingPointCheck is declared above this block, so it is already set when these actions
        // start and may call buildState.
        runAction { PoiLoader(this@PlacesViewModel).loadPois() }
        runAction { PoiDetailsFlowCollector(this@PlacesViewModel).run() }
    }

    companion object {
        @JvmStatic
        suspend fun buildState(placesViewModel: PlacesViewModel, chargingStation: ChargingStation, poiVisibilityState: PoiVisibilityState): PoiVisibilityState {
            val boolY = placesViewModel.chargingPointCheck.await()
            val str = chargingStation.id
            val list = chargingStation.connectors
            val arrayList = ArrayList<ChargingPoint3>()
            // Flattens all groups in order, so groups of 2 and 3 points give 5 entries, each
            // carrying its own group's icon and prices.
            for (chargingConnectorGroup in list) {
                val arrayList2 = chargingConnectorGroup.chargingPoints.map { chargingPoint ->
                    val code = chargingConnectorGroup.connectorIconRes()
                    // Removes every asterisk from the id, so "DE*ABC*E1" becomes "DEABCE1".
                    val str2 = chargingPoint.id.replace("*", "")
                    ChargingPoint3(str2, code, chargingConnectorGroup.pricePerKWh, chargingConnectorGroup.pricePerMinute)
                }
                arrayList.addAll(arrayList2)
            }
            // The result is built only from the check flag and the new station details.
            return PoiVisibilityState(boolY, PoiDetails4(str, arrayList))
        }
    }
}
