package app.enrollment2

import app.analytics3.ActionKind

/**
 * The navigator as the SPIN and enrollment actions hold it: it opens the screen of an action.
 */
interface SpinStateHolder {
    fun navigateTo(action: ActionKind)
}
