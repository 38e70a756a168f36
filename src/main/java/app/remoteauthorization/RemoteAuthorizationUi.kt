package app.remoteauthorization

import androidx.compose.runtime.Composable
import app.remotestop.RemoteStopEvent
import app.remotestop.RemoteStopUiState

/** The remote authorization screens as the feature's UI object draws them (LocalRemoteAuthorizationUi). */
interface RemoteAuthorizationUi {
    /** The remote stop screen for [uiState]; its buttons send their events to [onUiEvent]. */
    @Composable
    fun Content(uiState: RemoteStopUiState, onUiEvent: (RemoteStopEvent) -> Unit)
}
