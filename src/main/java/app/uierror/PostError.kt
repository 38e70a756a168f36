package app.uierror

import kotlinx.coroutines.flow.MutableStateFlow
import ui.loadingcontent.ErrorUiState
import ui.loadingcontent.LoadingContentState

/**
 * Shows [error] on a loading-content screen: its state becomes the error state, replacing whatever
 * it showed. [lastContent] is the content shown before the failure, if the caller keeps one; the
 * error replaces it all the same (the screen's retry loads it again).
 */
fun postError(error: ErrorUiState, state: MutableStateFlow<LoadingContentState>, lastContent: Any?) {
    state.value = LoadingContentState(error)
}
