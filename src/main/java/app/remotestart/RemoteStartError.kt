/*
 * Pairs a displayable error state with the retry event naming the failed action.
 */
package app.remotestart

import ui.loadingcontent.ErrorState

data class RemoteStartError(
    val errorUiState: ErrorState,
    val retryEvent: RetryEvent,
)
