package app.map.search

import flow.PinsRefresher

/**
 * Suspends until every pin refresh completes.
 */
suspend fun itemC(pinsRefresher: PinsRefresher) {
    pinsRefresher.refreshAll(Unit)
}
