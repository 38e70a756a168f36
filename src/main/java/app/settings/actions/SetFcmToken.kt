/*
 * Defines a settings action that carries a new FCM token string.
 */
package app.settings.actions

data class SetFcmToken(@JvmField val fcmToken: String) : SettingsAction()
