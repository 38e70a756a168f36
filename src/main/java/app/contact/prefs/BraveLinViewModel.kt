package app.contact.prefs

/**
 * The contact-us settings holder as the contact-us actions hold it; they cast it back to the
 * [app.session8.SourceHolder], which implements it through [PreferenceSource].
 */
interface BraveLinViewModel
