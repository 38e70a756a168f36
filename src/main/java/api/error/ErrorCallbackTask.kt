package api.error

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The stream of answers that a store's state follows (app.cache4 CacheStore maps each value posted to [header] into
 * its state): no replay, one extra buffer slot, so a value is posted without suspending.
 */
class ErrorCallbackTask {
    @JvmField
    val header: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
}
