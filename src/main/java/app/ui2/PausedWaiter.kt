package app.ui2

import app.privorio.detail.G1_2

/**
 * Suspends until chain.c() returns, with no action run afterwards.
 */
suspend fun pausedWaiter(chain: G1_2) {
    chain.c()
}
