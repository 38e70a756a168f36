package app.contact.prefs

import app.analytics3.ActionKind

/**
 * The navigator as the contact-us preferences hold it: it opens the screen of an action.
 */
interface ContactPrefsSource : EventData {
    fun navigateTo(action: ActionKind)
}
