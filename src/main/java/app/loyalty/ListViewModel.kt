package app.loyalty

import app.session3.SessionController

/**
 * The member's points as counted by the challenges store.
 */
class ListViewModel(val repository: ArticleRepository) : () -> Int {
    override fun invoke(): Int = (repository as SessionController).counter
}
