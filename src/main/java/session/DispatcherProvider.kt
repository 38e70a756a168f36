package session

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the fueling session's bookkeeping runs on.
 */
class DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
}
