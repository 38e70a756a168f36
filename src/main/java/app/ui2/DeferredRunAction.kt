package app.ui2

import app.privorio.detail.G1_2

/**
 * Suspends on chain.c() first, so action never runs if that call throws or the coroutine is
 * cancelled.
 */
suspend fun deferredRunAction(chain: G1_2, action: () -> Unit) {
    chain.c()
    action()
}
