/*
 * Adapts a receiver-style block to a plain function of the scope, calling the block with that
 * scope as its receiver.
 */
package firmware.ui

import kotlinx.coroutines.CoroutineScope

internal class InvokeBlockLambda(
    private val block: suspend CoroutineScope.() -> Boolean,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return block.invoke(scope)
    }
}
