package app.retry

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import app.ui10.withRetry as retrying

/**
 * The retry operator under the holder name the climate observer's Java pipeline (app.coroutine.ClimateObserver)
 * calls: each failed result of [flow] goes to [onRetry] and is passed on (app.ui10's withRetry).
 */
object RetryOperators {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withRetry(flow: Flow<*>, onRetry: suspend (ErrorResult) -> Unit): Flow<Any?> = (flow as Flow<Any?>).retrying(onRetry)
}
