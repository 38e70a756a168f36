/*
 * Feeds the chip source's flow into a MapEventCollector in mode 1, which reacts to Boolean values.
 */
package app.map.search

import app.action3.asFlow
import flow.ProviderInvoker

class MapChipsObserver(
    private val chipSource: ProviderInvoker,
    private val viewModel: MapViewModel
) {
    suspend fun run() {
        chipSource.asFlow().collect(MapEventCollector(viewModel, 1))
    }
}
