@file:JvmName("PushNotificationsContentKt")
@file:JvmMultifileClass
package app.ui10

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Hands each failure of the flow to [onRetry] (which offers the user to try again) and passes every
 * value on unchanged.
 */
fun <T> Flow<T>.withRetry(onRetry: suspend (ErrorResult) -> Unit): Flow<T> = flow {
    this@withRetry.collect { value ->
        if (value is ErrorResult) onRetry(value)
        emit(value)
    }
}
