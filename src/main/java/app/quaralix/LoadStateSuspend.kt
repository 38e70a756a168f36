package app.quaralix

import app.privorio.detail.ModifierChain
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that suspends on [ModifierChain.loadState].
 */
class LoadStateSuspend(
    private val store: ModifierChain,
) {
    /**
     * The CoroutineScope receiver is not used; the body only awaits the store, so cancelling the
     * launching scope cancels the load.
     */
    suspend operator fun CoroutineScope.invoke() {
        store.loadState()
    }
}
