package app.settings.actions2;

/**
 * The navigator as the settings screen's actions hold it; they cast it back to the app's
 * Navigator, which implements it through SettingsActions.
 */
public interface CustomDriveAvailability {
}
