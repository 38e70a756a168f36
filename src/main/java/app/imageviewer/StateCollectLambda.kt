/*
 * Turns the pager's current page into a snapshot flow and passes each new index to the callback;
 * collect suspends until the calling coroutine is cancelled.
 */
package app.imageviewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    private val store: PagerState,
    private val onValue: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        snapshotFlow { store.currentPage }.collect { index -> onValue(index) }
    }
}
