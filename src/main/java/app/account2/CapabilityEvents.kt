@file:JvmName("CapabilityEvents")
package app.account2

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The selected car's stored vehicle mapped by [transform] (its capabilities) as the readers of [ProviderAction] take
 * it (the settings' subscriptions, the departure timers' capability check): a success, or an error where the mapping
 * fails (no stored vehicle, or one without its detail).
 */
fun <T, R> mapToEvents(flow: Flow<T>, transform: (T) -> R): Flow<UiEvent<R>> =
    flow.map { value -> runCatching<UiEvent<R>> { SuccessResult(transform(value)) }.getOrElse { ErrorResult(it) } }
