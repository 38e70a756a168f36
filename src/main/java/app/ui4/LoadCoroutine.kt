package app.ui4

import app.privorio.detail.ModifierChain

/**
 * Suspending wrapper that forwards to source.load().
 */
class LoadCoroutine(val source: ModifierChain) {
    suspend operator fun invoke() {
        source.load()
    }
}
