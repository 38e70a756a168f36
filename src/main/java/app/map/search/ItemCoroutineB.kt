package app.map.search

import flow.PinsLoader

/**
 * Suspends until the pins load finishes.
 */
suspend fun itemB(pinsLoader: PinsLoader) {
    pinsLoader.load(Unit)
}
