/*
 * Suspends until the pins loader finishes its load call.
 */
package app.map.search

import flow.PinsLoader

internal suspend fun itemB(pinsLoader: PinsLoader) {
    pinsLoader.load()
}
