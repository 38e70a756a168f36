package app.session

import app.banner.BannerEmitter
import app.enrollment2.SessionRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The session's banner-event slot, one for the app (a Koin single): the enrollment actions store an event in it
 * only while it is empty and clear it, and the banner view model observes [state].
 */
class SessionHolder : SessionRef {
    /** The waiting banner event, null when none. */
    @JvmField
    val eventSlot = MutableStateFlow<BannerEmitter?>(null)

    /** The slot as the banner view model observes it. */
    @JvmField
    val state: StateFlow<BannerEmitter?> = eventSlot.asStateFlow()
}
