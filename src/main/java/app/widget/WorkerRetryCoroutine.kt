/*
 * Executes the image request. Only when the result is an ErrorResult does it wait 1000 ms and
 * execute once more, ignoring the second result, for at most two attempts.
 */
package app.widget

import coil.ImageLoader
import app.flow3.ErrorResult
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class WorkerRetryCoroutine(
    private val self: ImageLoader,
    private val callback: ImageRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val msg = self.execute(callback)
        if (msg !is ErrorResult) {
            return
        }
        // One retry after a short pause when the first load failed
        delay(1000L)
        self.execute(callback)
    }
}
