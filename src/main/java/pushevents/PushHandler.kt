package pushevents

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Signals from the push messaging service to the rest of the app: [responses] emits whenever the
 * registration token changed and the push registration has to be renewed.
 */
class PushHandler {
    val responses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
