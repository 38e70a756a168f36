/*
 * Suspends until the pins refresher finishes refreshing the pins.
 */
package app.map.search

import flow.PinsRefresher

internal suspend fun itemC(pinsRefresher: PinsRefresher) {
    pinsRefresher.refreshPins()
}
