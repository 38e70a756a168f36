package app.reader

import app.analytics3.ActionKind

/**
 * The navigator as the reader settings hold it: it opens the screen of an action.
 */
interface ReaderSettingsSource {
    fun navigateTo(action: ActionKind)
}
