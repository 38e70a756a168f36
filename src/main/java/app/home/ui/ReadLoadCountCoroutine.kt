package app.home.ui

import app.viewmodel6.StatisticsState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that moves [uiState] to the selected index of the interval
 * options in [verticalListState].
 */
class ReadLoadCountCoroutine(
    val uiState: b0.A_2,
    val verticalListState: StatisticsState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index is read once when the coroutine starts, so later changes to the selection are
        // not followed.
        val selectedIndex = verticalListState.intervalOptions.selectedIndex
        b0.A_2.f(uiState, selectedIndex)
    }
}
