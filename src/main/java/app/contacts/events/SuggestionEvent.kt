package app.contacts.events

/**
 * The log line of a user save (UserSaver, through app.parking.ActionFactory kind 28): the saved user's name, printed
 * as SuggestionEvent(name=...).
 */
data class SuggestionEvent(val name: String?)
