package app.certificate2

import app.analytics3.ActionKind

/**
 * Opens the screen of an action; the app navigator implements it.
 */
interface LocalDatabase {
    fun navigateTo(action: ActionKind)
}
