/*
 * Defines a settings action that carries a user id string.
 */
package app.settings.actions

data class SetUserId(@JvmField val userId: String) : SettingsAction()
