/*
 * Runs the holder's transformer and suspends until the first non-Loading result, which it returns.
 */
package app.flow14

import app.flow3.Loading
import kotlinx.coroutines.flow.first

internal class InvokeSourceContinuation(
    private val holder: FlowCollector
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        holder.transformer.execute(Unit).first { it !is Loading }
}
