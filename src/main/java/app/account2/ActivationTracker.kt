package app.account2

import app.flow3.ErrorResult

/**
 * The account flow of the sync, background and action workflows (app.flow10): the failures of
 * their profile fetch go, through the retry step, to the account store's error channel, as the
 * climate actions' failures do through their command sender.
 */
class ActivationTracker(private val store: AccountStore) {

    suspend fun handleError(error: ErrorResult) {
        store.send(error)
    }
}

/** The flow10 handlers' definitions resolve the account flow under this name. */
typealias AccountSession = ActivationTracker
