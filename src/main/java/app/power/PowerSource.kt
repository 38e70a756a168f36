package app.power

import app.analytics3.ActionKind

/**
 * The navigator as the charging screens hold it: it opens the screen of an action.
 */
interface PowerSource : KeyStatus {
    fun navigateTo(action: ActionKind)
}
