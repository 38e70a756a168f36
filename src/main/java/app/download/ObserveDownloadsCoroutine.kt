/*
 * Collects the handler's first event flow into a ParkingMapCollector, suspending while collection
 * runs.
 */
package app.download

import app.mapplaces.flow.ParkingMapCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeDownloads(handler: DownloadHandler) {
  handler.eventChannels.firstFlow.collect(ParkingMapCollector(handler, 16))
}
