package app.settings.actions

/**
 * A change of the stored settings.
 */
sealed class SettingsAction
