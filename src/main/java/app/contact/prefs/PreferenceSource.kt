package app.contact.prefs

/**
 * A holder of the contact-us preferences: the stored flag's repository and its in-memory copy.
 */
interface PreferenceSource : BraveLinViewModel
