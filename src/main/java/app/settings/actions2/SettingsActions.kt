package app.settings.actions2

/**
 * The navigator as the settings actions hold it: it opens the settings.
 */
interface SettingsActions : CustomDriveAvailability {
    fun navigateToSettings()
}
