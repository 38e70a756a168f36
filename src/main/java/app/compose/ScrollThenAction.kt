package app.compose

import app.scroll.ListScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [scrollState] back to position 0, then runs [onDone].
 */
class ScrollThenAction(
    private val scrollState: ListScrollState,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The action runs only after the scroll returns; if the scroll throws or is cancelled, onDone
     * is never called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.scrollTo(0)
        onDone()
    }
}
