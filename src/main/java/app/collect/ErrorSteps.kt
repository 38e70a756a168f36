package app.collect

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Hands each error result of this flow to [action] and passes every value on, errors included. */
fun <T> Flow<T>.onEachError(action: suspend (ErrorResult) -> Unit): Flow<T> =
    onEach { value -> if (value is ErrorResult) action(value) }
