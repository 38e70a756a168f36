package norrevik

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

/**
 * A park-assist session of one car ([NorreVik]): a coroutine scope (its starter cancels it when it resets) that is
 * closed when the session ends.
 */
interface NorreVikApi : CoroutineScope, Closeable {
    override fun close()
}
