package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends on chain.c() first, so action never runs if that call throws or the coroutine is
 * cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun awaitAndRunAction(chain: SheetState, action: () -> Unit) {
    chain.hide()
    action()
}

/** The step as a coroutine block, which Java starts with a trailing completion argument (not needed here). */
@OptIn(ExperimentalMaterial3Api::class)
class AwaitAndRunAction(private val chain: SheetState, private val action: () -> Unit, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = awaitAndRunAction(chain, action)
}
