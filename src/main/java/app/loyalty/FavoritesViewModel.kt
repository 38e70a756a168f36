package app.loyalty

import app.session3.ListenerController
import rewards.AvailableReward

/**
 * The available reward that the user picked, or null.
 */
class FavoritesViewModel(val repository: ConfigRepository) : () -> AvailableReward? {
    override fun invoke(): AvailableReward? = (repository as ListenerController).listener
}
