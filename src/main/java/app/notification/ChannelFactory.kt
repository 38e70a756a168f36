package app.notification

import app.flow3.Loading
import app.flow3.UiEvent
import app.notification2.CacheMarker
import app.poi.SwitchedFlow
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cache of the notification settings: [state] holds the latest settings event, [flow] serves it
 * to the screens (only null or UiEvent values pass), and [holder] keeps a value from one launch
 * collection; it is cleared before each new collection.
 */
class ChannelFactory : CacheMarker {
    @JvmField
    val state: MutableStateFlow<UiEvent<*>?> = MutableStateFlow(Loading)

    @JvmField
    val holder: AtomicReference<Any?> = AtomicReference(null)

    @JvmField
    val flow: SwitchedFlow = SwitchedFlow(state, 1)
}
