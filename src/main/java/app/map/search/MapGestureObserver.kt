/*
 * Feeds the gesture flow into a MapEventCollector in mode 0, where gestures drive drawer and
 * location actions.
 */
package app.map.search

import app.action3.asFlow
import app.map.ReadFlagGetter

class MapGestureObserver(
    private val gestureSource: ReadFlagGetter,
    private val viewModel: MapViewModel
) {
    suspend fun run() {
        gestureSource.asFlow().collect(MapEventCollector(viewModel, 0))
    }
}
