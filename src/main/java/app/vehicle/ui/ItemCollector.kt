package app.vehicle.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

/**
 * Reports the pager's page to a callback whenever it changes
 */
class ItemCollector(
    private val store: PagerState,
    private val onValue: (Any?) -> Unit,
) {
    /**
     * Observes the current page through snapshot changes
     * Passes each new value to the callback
     */
    suspend fun run() {
        // snapshotFlow emits only when the page differs from the last emitted value, so repeated
        // reads of the same page are not reported.
        val flow =
            snapshotFlow { store.currentPage }
        // Collection suspends until the calling coroutine is cancelled.
        flow.collect { onValue(it) }
    }
}
