package app.flow15

import app.analytics3.ActionKind

/**
 * Opens a screen by its [ActionKind]; the navigator implements it.
 */
interface PreferenceMarker {
    fun navigateTo(action: ActionKind)
}
