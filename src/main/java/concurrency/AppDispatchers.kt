package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app runs its background work on: [io] for blocking I/O, [computation] for
 * CPU-bound work.
 */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val computation: CoroutineDispatcher = Dispatchers.Default
}
