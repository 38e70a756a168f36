package app.viewmodel6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.privorio.overview.OnDetailsClick
import app.privorio.overview.OnRetryClick
import app.privorio.overview.WallboxesOverviewEvent
import app.privorio.overview.WallboxesOverviewUiState
import app.screens2.PrivorioThemedContent
import ui.loadingcontent.ErrorContent
import ui.loadingcontent.LoadingContentError
import ui.loadingcontent.LoadingContentState

/**
 * The wallboxes overview (app.screens2.WallboxesOverview) for [uiState]: a progress indicator while the wallboxes
 * load, the error with a retry ([OnRetryClick]), else the wallboxes (PrivorioThemedContent); a wallbox's click asks
 * for its details ([OnDetailsClick]).
 */
@Composable
fun Content(uiState: LoadingContentState, onUiEvent: (WallboxesOverviewEvent) -> Unit) {
    LoadingContentError(
        uiState = uiState,
        loadingContent = {
            Box(Modifier.fillMaxSize().testTag("wallboxes_overview_loading"), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        },
        content = { state -> PrivorioThemedContent(state as WallboxesOverviewUiState) { id -> onUiEvent(OnDetailsClick(id)) } },
        errorContent = { ErrorContent(onRetryClick = { onUiEvent(OnRetryClick) }) },
        emptyContent = {},
    )
}
