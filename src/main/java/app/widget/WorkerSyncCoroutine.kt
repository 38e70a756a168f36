/*
 * Follows the same path as the imageLoader variant but uses the worker's widgetImageLoader. It
 * builds the request for the URL with createImageRequest and runs WorkerRetryCoroutine on
 * CoroutineConfig.dispatcher until it finishes.
 */
package app.widget

import app.dispatch3.CoroutineConfig
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class WorkerSyncCoroutine(
    private val self: LocalWidgetWorker,
    private val retry: URL,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = self.widgetImageLoader
        val info = LocalWidgetWorker.createImageRequest(self, retry)
        withContext(CoroutineConfig.dispatcher, WorkerRetryCoroutine(loader, info))
    }
}
