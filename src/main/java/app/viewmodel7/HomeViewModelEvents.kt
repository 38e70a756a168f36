package app.viewmodel7

import androidx.lifecycle.viewModelScope
import app.kola.models.ChargingStationRebootRequest
import app.kola.models.ChargingStationUnclaimRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.loadingcontent.LoadingContentState

/*
 * What the charge point settings screen (app.screens2.VehicleActionsKt's PrivorioSettingsScreen) reads and sends on
 * HomeViewModel: its combined screen state, and its events. The view model was built (ScreenContentLambda kind 4)
 * with the station id ([HomeViewModel.vin]), the station's reboot and unlink requests (onPaymentStart and
 * onPaymentEnd: ChargingStationRepository's rebootChargingStation / unclaimChargingStation) and the url handler
 * (onResult). A reboot or an unlink shows loading while it runs and reloads the station after it (as the
 * view model's own reload does); a failure clears loading and shows the error. The firmware row runs the step the
 * flow built the view model with as onClear (the settings' detailsDestination: the flow's "/firmware").
 */

/** The screen's state: loading, the error, or the settings (the combined flows of the view model). */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.state: StateFlow<LoadingContentState>
    get() = uiState as StateFlow<LoadingContentState>

/** Handles one event of the settings screen. */
fun HomeViewModel.onUiEvent(event: PrivorioEvent) {
    when (event) {
        is OnElliHyperLinkClick -> (onResult as (Any?) -> Any?).invoke(event.link)
        PrivorioEvent.RebootChargePoint -> runStationRequest(onPaymentStart, ChargingStationRebootRequest(vin))
        PrivorioEvent.UnlinkChargePoint -> runStationRequest(onPaymentEnd, ChargingStationUnclaimRequest(vin))
        OnFirmwareClick -> onClear.invoke()
    }
}

@Suppress("UNCHECKED_CAST")
private fun HomeViewModel.runStationRequest(request: Any?, body: Any) {
    setBusy(true)
    viewModelScope.launch {
        (request as suspend (Any?) -> Result<Any?>).invoke(body)
            .onSuccess { HomeViewModel.reloadAll(this@runStationRequest) }
            .onFailure { error ->
                setBusy(false)
                errorState.value = error
            }
    }
}
