/*
 * Builds an image request for the given URL through LocalWidgetWorker.createImageRequest. It runs
 * the request with the worker's imageLoader on CoroutineConfig.dispatcher, suspending until
 * WorkerRetryCoroutine finishes.
 */
package app.widget

import app.dispatch3.CoroutineConfig
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class WorkerRefreshCoroutine(
    private val self: LocalWidgetWorker,
    private val attempts: URL,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = self.imageLoader
        val usage = LocalWidgetWorker.createImageRequest(self, attempts)
        withContext(CoroutineConfig.dispatcher, WorkerRetryCoroutine(api, usage))
    }
}
