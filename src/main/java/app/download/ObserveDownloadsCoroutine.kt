package app.download

import app.mapplaces.flow.ParkingMapCollector
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.observeDownloads(handler: DownloadHandler) {
  // Suspends for as long as the first flow keeps emitting.
  handler.eventChannels.firstFlow.flow.collect(ParkingMapCollector(handler, 16))
}
