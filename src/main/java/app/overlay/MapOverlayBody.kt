package app.overlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * The body of a visible map overlay (MapLayoutConstants.MapOverlay shows it while the state says
 * so): it covers the map, and a tap on it hides the overlay again. It reads the state object
 * itself, so the latest value shows while the overlay fades out.
 */
@Composable
fun MapOverlayBody(viewModel: MapOverlayViewModel, state: State<MapOverlayViewModel.State>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = state.value.isVisible) { viewModel.hide() },
    )
}
