package app.ui9

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The state flow of [source] with a handler that only takes the errors: each ErrorResult is handed to [onError]
 * (e.g. to decide whether it needs a dialog) and every value passes on unchanged.
 */
fun createStateFlow(source: Flow<*>, onError: suspend (ErrorResult) -> Unit): Flow<Any?> =
    source.onEach { if (it is ErrorResult) onError(it) }
