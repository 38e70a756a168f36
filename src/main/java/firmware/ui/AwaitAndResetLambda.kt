/*
 * Runs a caller's boolean block in a child async coroutine of the given scope. It restarts the
 * owner's polling only when the block returns true.
 */
package firmware.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AwaitAndResetLambda(
    private val owner: FirmwareViewModel,
    private val block: suspend CoroutineScope.() -> Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (scope.async(block = InvokeBlockLambda(block)).await()) {
            owner.startPolling()
        }
    }
}
