@file:JvmName("CapabilityEvents")
package app.account2

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The selected car's stored vehicle (its load result, SessionFactoryAction's) mapped by [transform] (its capabilities)
 * as the readers of [ProviderAction] take it (the settings' subscriptions, the departure timers' capability check): a
 * success, or an error where there is no stored vehicle or the mapping fails (one without its detail).
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> mapToEvents(flow: Flow<T>, transform: (T) -> R): Flow<UiEvent<R>> =
    flow.map { value ->
        if (value is ErrorResult) value
        else runCatching<UiEvent<R>> { SuccessResult(transform((value as SuccessResult<*>).value as T)) }.getOrElse { ErrorResult(it) }
    }
