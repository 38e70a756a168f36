package app.home.ui

import app.battery.DismissHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that waits for the awaited action of [uiState] and then
 * calls [onClearSelectedInterval].
 */
class AwaitThenNotifyCoroutine(
    val uiState: DismissHandler,
    val onClearSelectedInterval: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same sequence as AwaitThenRunCoroutine: onClearSelectedInterval runs only once awaitedAction
     * completes normally.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        uiState.awaitedAction.invoke()
        onClearSelectedInterval()
    }
}
