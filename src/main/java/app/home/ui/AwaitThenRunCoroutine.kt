package app.home.ui

import app.battery.DismissHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that waits for the awaited action of [uiState] and then
 * calls [onClearSelectedInterval].
 */
class AwaitThenRunCoroutine(
    val uiState: DismissHandler,
    val onClearSelectedInterval: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs onClearSelectedInterval only after awaitedAction returns; if that throws or the
     * coroutine is cancelled the callback never runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        uiState.awaitedAction.invoke()
        onClearSelectedInterval()
    }
}
