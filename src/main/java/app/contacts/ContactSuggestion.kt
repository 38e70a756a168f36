package app.contacts

/** The user model under the name that the contact and parking code uses. */
typealias ContactSuggestion = app.user.ContactSuggestion
