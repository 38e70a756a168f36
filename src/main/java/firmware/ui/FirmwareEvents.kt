package firmware.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles one event of the firmware screen (app.bridge.FirmwareUpdateScreen): a retry polls the firmware again; a
 * link of the disclaimer is opened through [FirmwareViewModel.reporter]; the update button consents to the offered
 * firmware ([SubmitLambda]) and polls again once it is accepted; the automatic updates switch sends the new setting,
 * a failure putting the switch back ([FirmwareViewModel.sendAndHandle]), a success polled again.
 */
internal fun FirmwareViewModel.onUiEvent(event: FirmwareEvent) {
    when (event) {
        FirmwareEvent.OnRetryClicked -> startPolling()
        is FirmwareEvent.OnLinkClicked -> reporter(event.link)
        FirmwareEvent.OnUpdateClicked -> config?.availableFirmware?.let { restartWith(SubmitLambda(this, it)) }
        is FirmwareEvent.OnAutomaticUpdatesChanged -> viewModelScope.launch {
            sendAndHandle(event.enabled)
            if ((state.value.value as? PelviLioState)?.automaticUpdatesStatus != AutomaticUpdatesStatus.FAILURE) startPolling()
        }
    }
}
