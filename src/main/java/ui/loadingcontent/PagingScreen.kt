package ui.loadingcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A full screen over a loading-content state: [header] on top, [bottomBar] at the bottom and, between
 * them, a progress indicator while [uiState] loads, else the two content slots ([dimensions] and
 * [windowSize], by the names the callers pass them; ChangeNameScreen leaves both empty).
 */
@Composable
fun PagingFactory(
    uiState: LoadingContentState,
    dimensions: @Composable () -> Unit,
    windowSize: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    header: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        header()
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            if (uiState.state() == ParkingManeuverDirectionSideStatus.Loading) {
                CircularProgressIndicator()
            } else {
                Column {
                    dimensions()
                    windowSize()
                }
            }
        }
        bottomBar()
    }
}
