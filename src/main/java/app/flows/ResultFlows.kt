package app.flows

import app.flow3.SuccessResult
import app.flow3.lockedCollect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.sync.Mutex

/**
 * The cached values of [cached], preceded by a refresh that runs under [mutex] only while the data
 * is stale: [isAvailable] tells whether cached data exists, [isUpToDate] whether it is still valid,
 * and [load] gives the flow that fetches and stores it afresh (see lockedCollect).
 */
@Suppress("UNCHECKED_CAST")
fun refreshWhenStale(
    cached: Flow<*>,
    mutex: Mutex,
    isUpToDate: () -> Any?,
    isAvailable: suspend () -> Any?,
    load: suspend () -> Any?,
): Flow<Any?> = (cached as Flow<Any?>).onStart {
    lockedCollect(mutex, { isAvailable() as Boolean }, { isUpToDate() as Boolean }, { load() as Flow<Any?> })
}

/**
 * The values of the successes of [flow]; errors and loading are left out.
 */
fun observeValues(flow: Flow<*>): Flow<Any?> = flow.transform { if (it is SuccessResult<*>) emit(it.value) }
