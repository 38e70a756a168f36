package app.loyalty

import app.session3.SessionController
import rewards.Challenge

/**
 * The challenge whose progress is shown, or null.
 */
class ArticleUseCase2(val repository: ArticleRepository) : () -> Challenge? {
    override fun invoke(): Challenge? = (repository as SessionController).second
}
