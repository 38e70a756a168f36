package app.settings.actions

/**
 * Settings action that carries the signed-in user id as a string.
 */
data class SetSkodaUserId(val userId: String) : SettingsAction()
