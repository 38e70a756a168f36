package ellevel

import ui.loadingcontent.ErrorState

/**
 * What the screen renders. It is derived from ElleVelViewModelState on every change.
 */
data class ElleVelUiState(
    val wallboxes: List<ElleVelPresentation>,
    val isFetchingWallboxes: Boolean,
    val selectedPrivorio: ElleVelPresentation?,
    val error: ErrorState?
)
