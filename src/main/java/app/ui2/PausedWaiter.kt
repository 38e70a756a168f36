package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until chain.c() returns, with no action run afterwards.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun pausedWaiter(chain: SheetState) {
    chain.hide()
}

/** The step as a coroutine block, which Java starts with a trailing completion argument (not needed here). */
@OptIn(ExperimentalMaterial3Api::class)
class PausedWaiter(private val chain: SheetState, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pausedWaiter(chain)
}
