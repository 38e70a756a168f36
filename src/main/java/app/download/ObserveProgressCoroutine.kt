package app.download

import app.poi.DispatchingCollector2
import kotlinx.coroutines.CoroutineScope
import output.Sink

private suspend fun CoroutineScope.observeProgress(handler: DownloadHandler, sink: Sink) {
  // Suspends for as long as the third flow keeps emitting.
  handler.eventChannels.thirdFlow.flow.collect(DispatchingCollector2(12, handler, sink))
}
