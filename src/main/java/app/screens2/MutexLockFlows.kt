package app.screens2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

/** [withMutexLock] with the flow as its first argument, as the badge loads call it. */
fun <T> withMutexLock(flow: Flow<T>, mutex: Mutex, isDataValid: () -> Boolean, refresh: suspend () -> Unit): Flow<T> =
    flow.withMutexLock(mutex, isDataValid, refresh)
