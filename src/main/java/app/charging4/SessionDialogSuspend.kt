/*
 * Checks for an active plugin. If one is found, the swap dialog is filled with the provider's name
 * and the active provider's status. If none is found, any pending session is mapped and collected
 * with SafeBatteryCollector in mode 0.
 */
package app.charging4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.R

internal suspend fun ChargingSessionViewModel.checkActiveSession() {
    val activeCertificate = pluginLookup.findActivePlugin()
    if (activeCertificate != null) {
        // The state is cast to ProviderState. The name is the current provider's, and the status
        // describes the active certificate's provider.
        val name = (state as ProviderState).providerName
        val provider = activeCertificate.provider
        val status = describeStatus(provider)

        setState(
            (state as ProviderState).copy(
                swapDialogData = DialogData(
                    title = resources.getString(R.string.live_session_swap_dialog_title, name),
                    message = resources.getString(R.string.live_session_swap_dialog_body_label, name, status),
                    positiveButton = resources.getString(R.string.live_session_swap_dialog_action_label),
                    negativeButton = resources.getString(R.string.button_back)
                )
            )
        )
    } else {
        val pending = pendingSession
        if (pending != null) {
            // The collection runs in a new viewModelScope coroutine, so this function returns
            // without waiting for it. With no pending session, nothing happens.
            viewModelScope.launch {
                resultTransformer.mapResult(pending).collect(
                    SafeBatteryCollector(this@checkActiveSession, 0)
                )
            }
        }
    }
}
