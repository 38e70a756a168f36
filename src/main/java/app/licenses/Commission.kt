package app.licenses

import app.analytics3.ActionKind

/**
 * The navigator as the vehicle and licence screens hold it: it opens the subscriptions and the
 * licence screens.
 */
interface Commission {
    fun navigateToSubscriptions()

    fun navigateTo(action: ActionKind)
}
