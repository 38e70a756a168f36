/*
 * Launches each action as its own child coroutine when isVisible is true, and does nothing
 * otherwise.
 */
package app.checkout2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun loadingVisibilityCollector(
    isVisible: Boolean,
    actions: Array<suspend () -> Unit>
) {
    if (isVisible) {
        // Returns only once every launched action has finished.
        coroutineScope {
            actions.forEach { action -> launch { actionInvoker(action) } }
        }
    }
}
