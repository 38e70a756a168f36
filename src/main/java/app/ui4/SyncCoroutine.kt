package app.ui4

import app.privorio.detail.ModifierChain

/**
 * Suspending wrapper that forwards to source.sync().
 */
class SyncCoroutine(val source: ModifierChain) {
    suspend operator fun invoke() {
        source.sync()
    }
}
