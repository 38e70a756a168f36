package app.offline

import app.cache2.AppContext
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex

/**
 * The offline store's clearing as sign-out and the session's end reach it (CoroutineDelegate, StoreClearer): clearing
 * makes the store's cached data stale through its validity holder, so the next read loads it afresh.
 */
class OfflineEventDao(val validity: AppContext) {

    private val stored = MutableStateFlow<UiEvent<*>?>(null)

    /**
     * The stored value's flow, held as the one value of a state flow (SyncProvider follows it under [mutex], loading
     * first when it is stale, and flattens it): the last loaded value and each one stored after it.
     */
    @JvmField val flowWrapper: SharedFlow<Flow<UiEvent<*>>> = MutableStateFlow(stored.filterNotNull())

    /** Keeps a reload and the readers of [flowWrapper] from interleaving (SyncProvider's lock). */
    @JvmField val mutex = Mutex()

    /** Stores a loaded value (DataFlowProvider's load, HandleRequestContinuation); a success stamps it valid. */
    suspend fun handle(value: UiEvent<*>) {
        stored.value = value
        if (value is SuccessResult<*>) validity.stamp()
    }

    suspend fun clear() {
        validity.clear()
    }

    suspend fun clearAll() {
        validity.clear()
    }
}
