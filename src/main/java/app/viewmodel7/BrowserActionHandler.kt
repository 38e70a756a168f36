/*
 * Sends each BrowserAction to the matching HomeViewModel call.
 */
package app.viewmodel7

import androidx.lifecycle.viewModelScope
import app.links.launchUrl
import kotlinx.coroutines.launch

internal suspend fun BrowserActionHandler(browserAction: BrowserAction, viewModel: HomeViewModel) {
    when(browserAction) {
        is WebPageLoaded -> {
            viewModel.launchInternalAddress(WebPageLoadRequest(viewModel.mUvarSample, viewModel.selectedVehicle?.name))
        }
        is UrlTab -> {
            // The authentication flag is false when selectedVehicle is null.
            viewModel.requestPaymentFromWeb(
                AuthenticationRequest(viewModel.mUvarSample, viewModel.selectedVehicle?.authenticationOn == true)
            )
        }
        is SessionTab -> {
            // Busy is set before launching; the reboot continuation clears it only on failure.
            viewModel.setBusy(true)
            // Launched in viewModelScope, so the handler returns without waiting for the reboot.
            viewModel.viewModelScope.launch { app.viewmodel7.PageLoadContinuation() }
        }
        is ShareUrl -> {
            viewModel.setBusy(true)
            // Same pattern as SessionTab, but the launched continuation sends an unclaim request
            // instead.
            viewModel.viewModelScope.launch { app.viewmodel7.PageReloadContinuation() }
        }
        is ReloadPage -> {
            viewModel.setChargingStationName()
        }
        is StopCharging -> {
            viewModel.onStopCharging(viewModel.mUvarSample)
        }
        is UrlFallback -> {
            // Opens the tab URL and reports the outcome through the view model's onUrlResult.
            launchUrl(browserAction.browserTab, onResult = viewModel.onUrlResult)
        }
        CloseScreen -> {
            viewModel.onClose()
        }
    }
}
