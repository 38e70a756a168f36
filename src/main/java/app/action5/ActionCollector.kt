/*
 * Coroutine block that emits null into its executor's flow source when launched.
 */
package app.action5

import kotlinx.coroutines.CoroutineScope

internal class ActionCollector(private val owner: ActionExecutor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.flow.source.emit(null)
    }
}
