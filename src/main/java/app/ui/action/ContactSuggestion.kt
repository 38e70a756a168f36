package app.ui.action

import account.ContactChannel

/** The contact channel that the profile screens offer and save as the preferred one. */
typealias ContactSuggestion = ContactChannel
