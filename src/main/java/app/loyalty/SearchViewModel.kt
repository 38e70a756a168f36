package app.loyalty

import app.session3.ListenerController
import rewards.ActiveReward

/**
 * The claimed reward that the user picked, or null.
 */
class SearchViewModel(val repository: ConfigRepository) : () -> ActiveReward? {
    override fun invoke(): ActiveReward? = (repository as ListenerController).callback
}
