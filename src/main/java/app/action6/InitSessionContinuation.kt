/*
 * Runs as a coroutine block that ignores its scope and passes Unit to the controller's action
 * handler.
 */
package app.action6

import kotlinx.coroutines.CoroutineScope

internal class InitSessionContinuation(
    private val controller: ActionWrapper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.action.handle(Unit)
    }
}
