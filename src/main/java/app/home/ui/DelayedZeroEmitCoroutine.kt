package app.home.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that moves [scrollState] to position 0 and then reports 0
 * to [onStartSharedElementTransition].
 */
class DelayedZeroEmitCoroutine(
    scrollState: compose.saver.E_2,
    val onStartSharedElementTransition: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    val scrollState: compose.saver.B_2 = scrollState

    override suspend fun invoke(scope: CoroutineScope) {
        // The scroll runs first; the callback receives 0 only after it returns.
        compose.saver.B_2.g(scrollState as compose.saver.E_2, 0)
        onStartSharedElementTransition(0)
    }
}
