package app.contact.prefs

/**
 * The navigator as the contact and feedback actions hold it; they cast it back to the Navigator, which implements it through [ContactPrefsSource].
 */
interface EventData
