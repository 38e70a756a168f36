package app.notification2

import app.flow3.UiEvent
import app.notification4.ChannelFactory

internal class SaveNotificationSettings internal constructor(
    private val owner: BraveLinViewModel
) {
    /**
     * The owner's channelFactory must be a ChannelFactory, otherwise the cast throws.
     */
    suspend operator fun invoke(settings: UiEvent<*>) {
        (owner.channelFactory as ChannelFactory).stateFlow.l(null, settings)
    }
}
