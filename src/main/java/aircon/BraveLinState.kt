package aircon

import app.analytics3.ActionKind

/**
 * The navigator as the climate control actions hold it: it opens the screen of an action.
 */
interface BraveLinState {
    fun navigateTo(action: ActionKind)
}
