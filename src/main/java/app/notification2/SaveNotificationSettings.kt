package app.notification2

import app.flow3.UiEvent
import app.notification.ChannelFactory

internal class SaveNotificationSettings internal constructor(
    private val owner: CacheMarker
) {
    /**
     * The owner must be a ChannelFactory, otherwise the cast throws.
     */
    suspend operator fun invoke(settings: UiEvent<*>) {
        (owner as ChannelFactory).state.value = settings
    }
}
