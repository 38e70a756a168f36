package app.dealer

import app.analytics3.ActionKind

/**
 * The navigator as the dealer screens hold it; the app's Navigator implements it.
 */
interface DealerSource {
    fun navigateTo(action: ActionKind)
}
