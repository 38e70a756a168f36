package app.loyalty

import app.session3.SessionController
import rewards.Challenge

/**
 * The challenge that the user opened, or null.
 */
class ArticleUseCase(val betSets: ArticleRepository) : () -> Challenge? {
    override fun invoke(): Challenge? = (betSets as SessionController).first
}
