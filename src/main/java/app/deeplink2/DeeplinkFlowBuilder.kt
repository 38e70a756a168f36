/*
 * Returns a cold flow that, on collection, takes the next handler result, clears its replay so it
 * isn't reused, and emits it resolved.
 */
package app.deeplink2

import app.flow3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun DeeplinkHandler.DeeplinkFlowBuilder(
    expectsDeeplink: Boolean
): Flow<Result<*>> =
    flow {
        val next = results.first()
        results.resetReplayCache()

        emit(
            resolveResult(
                result = next,
                expectsDeeplink
            )
        )
    }
