package app.home.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that moves [scrollState] to position 0 and then reports 0
 * to [onStartSharedElementTransition].
 */
class DelayedZeroEmitCoroutine(
    scrollState: PagerState,
    val onStartSharedElementTransition: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    val scrollState: PagerState = scrollState

    override suspend fun invoke(scope: CoroutineScope) {
        // The scroll runs first; the callback receives 0 only after it returns.
        scrollState.scrollToPage(0)
        onStartSharedElementTransition(0)
    }
}
