package app.screens2

import app.flow3.Result
import kotlinx.coroutines.flow.Flow

/** The static form of [Flow.asResultFlow]: each value of [flow] as a success result. */
fun <T> asResultFlow(flow: Flow<T>): Flow<Result<T>> = flow.asResultFlow()

/** The static form of [Flow.mapItems]: [flow]'s values through [transform]. */
fun <T, R> mapItems(flow: Flow<T>, transform: (T) -> R): Flow<R> = flow.mapItems(transform)
