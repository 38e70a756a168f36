package app.map2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import map.overlay.MapGeometry

/** [CameraRequestHandler] with the padding in dp as a plain number, for Java callers. */
@Composable
fun updateCamera(cameraPositionState: CameraPositionState, paddingDp: Float, request: MapGeometry, onZoomConsumed: () -> Unit) =
    CameraRequestHandler(cameraPositionState, paddingDp.dp, request, onZoomConsumed)
