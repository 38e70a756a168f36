package app.poi.list

import app.actions.PendingAction
import kotlinx.coroutines.CoroutineScope

// Runs the action's block, then reports the index to the callback
fun delayedCallback(
    action: PendingAction,
    onDone: (Int) -> Unit,
    index: Int,
): suspend CoroutineScope.() -> Unit = {
    action.block()
    onDone(index)
}
