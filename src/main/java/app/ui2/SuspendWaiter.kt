package app.ui2

import app.privorio.detail.G1_2

/**
 * Suspends until chain.e() returns; unlike the others it calls e, not c.
 */
suspend fun suspendWaiter(chain: G1_2) {
    chain.e()
}
