package app.climate2

import app.analytics3.ActionKind

/**
 * The navigator as the climate screens hold it: it opens the screen of an action.
 */
interface ClimateHost {
    fun navigateTo(action: ActionKind)
}
