package app.loyalty

import app.session3.SessionController
import rewards.Challenge

/**
 * The store's second challenge, whose name the progress screen shows beside the opened one (ArticleUseCase2), or
 * null (nothing in the tree keeps one).
 */
class ArticleUseCase(val betSets: ArticleRepository) : () -> Challenge? {
    override fun invoke(): Challenge? = (betSets as SessionController).second
}
