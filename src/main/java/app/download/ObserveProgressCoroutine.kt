/*
 * Collects the handler's third event flow into a DispatchingCollector2 given the handler and
 * activity.
 */
package app.download

import app.poi.DispatchingCollector2
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatActivity

internal suspend fun CoroutineScope.observeProgress(handler: DownloadHandler, sink: AppCompatActivity) {
  handler.eventChannels.thirdFlow.collect(DispatchingCollector2(12, handler, sink))
}
