/*
 * Drains the combined state action's flow, discarding its values; run suspends until the flow
 * completes.
 */
package app.map.search

import app.action3.asFlow
import app.places.CombinedStateAction
import kotlinx.coroutines.flow.collect

class LocationObserver(
    private val locationSource: CombinedStateAction
) {
    suspend fun run() {
        locationSource.asFlow().collect()
    }
}
