package app.flowutil

import app.flow3.Result
import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The finished results only: the [app.flow3.Loading] emissions are skipped. */
fun <T> Flow<Result<T>>.skipLoading(): Flow<SettledResult<T>> = filterIsInstance<SettledResult<T>>()
