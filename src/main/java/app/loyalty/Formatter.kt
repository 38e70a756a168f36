package app.loyalty

import app.session3.ModelStore
import rewards.TabType

/**
 * The tab that the rewards screen shows, or null.
 */
class Formatter(val repository: FeedRepository) : () -> TabType? {
    override fun invoke(): TabType? = (repository as ModelStore).device
}
