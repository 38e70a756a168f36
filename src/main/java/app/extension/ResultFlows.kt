package app.extension

import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Wraps every value in a [SuccessResult] and turns a failure of the upstream flow into a final
 * [ErrorResult], so collectors get errors as values instead of exceptions.
 */
fun <T> Flow<T>.asResultFlow(): Flow<SettledResult<T>> =
    map<T, SettledResult<T>> { SuccessResult(it) }
        .catch { emit(ErrorResult(it)) }
