package app.power

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach as onEachValue

/**
 * Hands each failed load ([ErrorResult]) that passes to [onEach] before passing it on; every value, failed or not,
 * goes on downstream unchanged (CollectShareLocationLambda: the honk-and-flash command's results).
 */
fun <T> Flow<T>.collectWithHandler(onEach: suspend (ErrorResult) -> Unit): Flow<T> =
    onEachValue { value -> if (value is ErrorResult) onEach(value) }
