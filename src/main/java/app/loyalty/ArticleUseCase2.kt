package app.loyalty

import app.session3.SessionController
import rewards.Challenge

/**
 * The challenge whose progress is shown (BadgeProgressViewModel's): the one the user opened, which CouponLookup keeps
 * as the store's first, or null.
 */
class ArticleUseCase2(val repository: ArticleRepository) : () -> Challenge? {
    override fun invoke(): Challenge? = (repository as SessionController).first
}
