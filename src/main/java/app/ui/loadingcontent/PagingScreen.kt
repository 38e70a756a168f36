package app.ui.loadingcontent

import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.ParkingManeuverDirectionSideStatus

/**
 * A loading-content screen of three slots: [loadingContent] while [uiState] loads, [emptyContent] when it loaded
 * nothing, [errorContent] when it failed (the only slot that offers a retry); a loaded value draws nothing here.
 */
@Composable
fun PagingScreen(
    uiState: LoadingContentState,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
) {
    when (uiState.state()) {
        ParkingManeuverDirectionSideStatus.Loading -> loadingContent()
        ParkingManeuverDirectionSideStatus.Empty -> emptyContent()
        ParkingManeuverDirectionSideStatus.Error -> errorContent()
        else -> Unit
    }
}
