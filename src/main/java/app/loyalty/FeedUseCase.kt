package app.loyalty

import app.session3.ModelStore

/**
 * The tab index that the rewards screen opens on, or null.
 */
class FeedUseCase(val feedRepository: FeedRepository) : () -> Int? {
    override fun invoke(): Int? = (feedRepository as ModelStore).retryCount
}
